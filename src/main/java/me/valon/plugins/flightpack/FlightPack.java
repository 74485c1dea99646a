/*
 * Runs the jetpack plugin's lifecycle: on enable it registers the interact and click listeners,
 * writes the default config, adds one crafting recipe per jetpack kind and starts four repeating
 * server tasks. One task grants or revokes flight, and three fuel tasks, one per kind, burn fuel
 * from flying wearers at a rate set in the config. Fuel is stored as chestplate durability, so the
 * tasks and the listeners share state only through the worn item and its lore.
 */
package me.valon.plugins.flightpack;

import me.valon.plugins.flightpack.jetpack.CoalJetpack;
import me.valon.plugins.flightpack.jetpack.GlowstoneJetpack;
import me.valon.plugins.flightpack.jetpack.Jetpack;
import me.valon.plugins.flightpack.jetpack.RedstoneJetpack;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FlightPack extends JavaPlugin implements Listener {
	public void onEnable() {
		registerListeners(new PlayerInteractListener(), new InventoryClickListener());

		this.saveDefaultConfig();

		// Each jetpack item is also the recipe result; eight of the fuel material around an iron
		// chestplate crafts it.
		Jetpack redstoneJetpack = new RedstoneJetpack();
		redstoneJetpack.addRecipe(Material.REDSTONE);

		Jetpack glowstoneJetpack = new GlowstoneJetpack();
		glowstoneJetpack.addRecipe(Material.GLOWSTONE_DUST);

		Jetpack coalJetpack = new CoalJetpack();
		coalJetpack.addRecipe(Material.COAL);

		// Runs every 10 ticks (half a second). Flight is granted or revoked first, then survival
		// players with no jetpack are grounded.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				handleJetpacks();
				noJetPack();
			}
		}, 0L, 10L);

		// The period is the configured seconds times 20 ticks per second, so a value of 3 gives a
		// run every 60 ticks.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				jetpackCoal();
			}
		}, 0L, getConfig().getInt("coal-jetpack-time") * 20);

		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				jetpackRedstone();
			}
		}, 0L, getConfig().getInt("redstone-jetpack-time") * 20);

		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				jetpackGlowstone();
			}
		}, 0L, getConfig().getInt("glowstone-jetpack-time") * 20);
	}

	private void registerListeners(Listener... listeners) {
		for (Listener listener : listeners) {
			getServer().getPluginManager().registerEvents(listener, this);
		}
	}

	/**
	 * Burns one fuel unit per run from each flying player wearing a coal jetpack who lacks
	 * flightpack.nofuel. The name must hold the gray-coloured word as the constructor writes it,
	 * and isJetpack is checked first so the item meta read after it exists.
	 */
	public void jetpackCoal() {
		for (Player player : getServer().getOnlinePlayers()) {
			if ((player.isFlying())
					&& (player.getInventory().getChestplate() != null)
					&& (Jetpack.isJetpack(player.getInventory().getChestplate()))
					&& (player.getInventory().getChestplate().getItemMeta().getDisplayName().contains(ChatColor.GRAY + "Coal"))
					&& (!player.hasPermission("flightpack.nofuel"))) {
				Jetpack.thrust(player.getInventory().getChestplate(), player.getLocation());
				player.updateInventory();
			}
		}
	}

	/**
	 * Same as jetpackCoal, but matches the red-coloured Redstone name.
	 */
	public void jetpackRedstone() {
		for (Player player : getServer().getOnlinePlayers()) {
			if ((player.isFlying())
					&& (player.getInventory().getChestplate() != null)
					&& (Jetpack.isJetpack(player.getInventory().getChestplate()))
					&& (player.getInventory().getChestplate().getItemMeta().getDisplayName().contains(ChatColor.RED + "Redstone"))
					&& (!player.hasPermission("flightpack.nofuel"))) {
				Jetpack.thrust(player.getInventory().getChestplate(), player.getLocation());
				player.updateInventory();
			}
		}
	}

	/**
	 * Same as jetpackCoal, but matches the yellow-coloured Glowstone name.
	 */
	public void jetpackGlowstone() {
		for (Player player : getServer().getOnlinePlayers()) {
			if ((player.isFlying())
					&& (player.getInventory().getChestplate() != null)
					&& (Jetpack.isJetpack(player.getInventory().getChestplate()))
					&& (player.getInventory().getChestplate().getItemMeta().getDisplayName().contains(ChatColor.YELLOW + "Glowstone"))
					&& (!player.hasPermission("flightpack.nofuel"))) {
				Jetpack.thrust(player.getInventory().getChestplate(), player.getLocation());
				player.updateInventory();
			}
		}
	}

	/**
	 * Survival players wearing no jetpack lose flight, including flight from any other source.
	 */
	public void noJetPack() {
		for (Player player : getServer().getOnlinePlayers()) {
			// isJetpack returns false for a null chestplate, so an empty chest slot also grounds
			// the player.
			if ((player.getGameMode() == GameMode.SURVIVAL) && !Jetpack.isJetpack(player.getInventory().getChestplate())) {
				player.setFlying(false);
				player.setAllowFlight(false);
			}
		}
	}

	/**
	 * Gives survival players flight when they wear a jetpack, hold flightpack.use and are not in a
	 * world on the world-blacklist, then takes it away if the tank is empty or a per-kind
	 * permission is missing.
	 */
	public void handleJetpacks() {
		for (Player player : getServer().getOnlinePlayers()) {
			if ((player.getGameMode() == GameMode.SURVIVAL)
					&& (player.getInventory().getChestplate() != null)
					&& (Jetpack.isJetpack(player.getInventory().getChestplate()))
					&& (player.hasPermission("flightpack.use"))
					&& (!getConfig().getStringList("world-blacklist").contains(player.getWorld().getName()))) {
				if (player.hasPermission("flightpack.use")) {
					player.setAllowFlight(true);
				}
				// Durability at or past the maximum means zero fuel; it is clamped to the maximum
				// before flight is removed.
				if (player.getInventory().getChestplate().getDurability() >= player.getInventory().getChestplate().getType().getMaxDurability()) {
					player.getInventory().getChestplate().setDurability(player.getInventory().getChestplate().getType().getMaxDurability());
					player.setAllowFlight(false);
					player.setFlying(false);
				} else {
					ItemStack chestplate = player.getInventory().getChestplate();
					if (((RedstoneJetpack.isRedstoneJetpack(chestplate)) && (!player.hasPermission("flightpack.use.redstone")))
							|| ((GlowstoneJetpack.isGlowstoneJetpack(chestplate)) && (!player.hasPermission("flightpack.use.glowstone")))
							|| ((CoalJetpack.isCoalJetpack(chestplate)) && (!player.hasPermission("flightpack.use.coal")))) {
						player.setAllowFlight(false);
						player.setFlying(false);
					} else if (player.isFlying()) {
						// Resends the inventory so the client shows the durability and lore
						// changed by the fuel tasks.
						player.updateInventory();
					}
				}
			}
		}
	}
}
