/*
 * Loads the plug-in, then walks one survival player through crafting, wearing, refuelling and
 * flying a jetpack, printing after each step; the crafted stack itself is worn, so print reads any
 * change made to it.
 */
package standin;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in server's example start: enables the plug-in that plugin.yml on the classpath names,
 * then has one survival player craft, wear, refuel and fly a coal jetpack.
 */
public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/plugins"));
		int coalTime = server.loadPlugin().getConfig().getInt("coal-jetpack-time");
		Player player = server.join(new World("world"));
		player.addPermissions("flightpack.use", "flightpack.use.coal");

		Material c = Material.COAL;
		ItemStack jetpack = server.craft(c, c, c, c, Material.IRON_CHESTPLATE, c, c, c, c);
		print("Crafted from eight coal around an iron chestplate", jetpack, player);

		player.getInventory().setChestplate(jetpack);
		server.getScheduler().runTicks(10);
		print("Worn for 10 ticks", jetpack, player);

		player.setItemInHand(new ItemStack(c, 16));
		for (int i = 0; i < 5; i++) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		}
		print("Refuelled by 5 right-clicks into the air holding 16 coal", jetpack, player);

		player.setFlying(true);
		server.getScheduler().runTicks(120);
		print("Flew for 120 ticks with coal-jetpack-time " + coalTime + " s", jetpack, player);
	}

	private static void print(String step, ItemStack jetpack, Player player) {
		String item = jetpack.getItemMeta().getDisplayName() + " " + jetpack.getItemMeta().getLore();
		System.out.println(step + ":\n  " + item.replaceAll("\u00A7.", "") + ", durability " + jetpack.getDurability() + " of "
				+ jetpack.getType().getMaxDurability() + ", held " + player.getItemInHand().getAmount() + " " + player.getItemInHand().getType()
				+ "\n  allow-flight " + player.getAllowFlight() + ", flying " + player.isFlying() + ", sounds " + player.getWorld().getSounds()
				+ ", effects " + player.getWorld().getEffects());
	}
}
