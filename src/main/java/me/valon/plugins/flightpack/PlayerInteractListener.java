/*
 * Refuels a worn jetpack when the player right-clicks air holding the matching fuel: redstone for
 * the redstone pack, glowstone dust for glowstone, coal for coal. fuelJetpack lowers the
 * chestplate's durability, which the plugin reads as spent fuel, takes the used items from the
 * hand and rewrites the fuel lore.
 */
package me.valon.plugins.flightpack;

import me.valon.plugins.flightpack.jetpack.CoalJetpack;
import me.valon.plugins.flightpack.jetpack.GlowstoneJetpack;
import me.valon.plugins.flightpack.jetpack.Jetpack;
import me.valon.plugins.flightpack.jetpack.RedstoneJetpack;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		@SuppressWarnings("deprecation")
		ItemStack charcoal = new ItemStack(Material.COAL, 1);

		if (event.getAction() == Action.RIGHT_CLICK_AIR) {
			if ((player.getItemInHand().getType() == Material.REDSTONE) && (player.getInventory().getChestplate() != null)
					&& (RedstoneJetpack.isRedstoneJetpack(player.getInventory().getChestplate()))) {
				fuelJetpack(player);
			} else if ((player.getItemInHand().getType() == Material.GLOWSTONE_DUST) && (player.getInventory().getChestplate() != null)
					&& (GlowstoneJetpack.isGlowstoneJetpack(player.getInventory().getChestplate()))) {
				fuelJetpack(player);
			} else if (((player.getItemInHand().getType() == Material.COAL) || (player.getItemInHand().getType().equals(charcoal)))
					&& (player.getInventory().getChestplate() != null)
					&& (CoalJetpack.isCoalJetpack(player.getInventory().getChestplate()))) {
				fuelJetpack(player);
			}
		}
	}

	private void fuelJetpack(Player player) {
		// Durability 1 is the lowest a refuel reaches, so at or below it the pack counts as full
		// and no fuel is used.
		if (player.getInventory().getChestplate().getDurability() <= 1) {
			player.sendMessage("Your Jet Pack is fully fueled");
			return;
		}
		int cost = 0;
		// Sneaking pours in the whole held stack, one durability point per item, stopping at 1:
		// durability 50 with 64 items gives cost min(49, 64) = 49, new durability max(50 - 64, 1)
		// = 1, and 15 items left. Otherwise one item restores one point.
		if (player.isSneaking()) {
			cost = Math.min(player.getInventory().getChestplate().getDurability() - 1, player.getItemInHand().getAmount());
			player.getInventory().getChestplate().setDurability((short) Math.max(player.getInventory().getChestplate().getDurability() - player.getItemInHand().getAmount(), 1));
		} else {
			cost = 1;
			player.getInventory().getChestplate().setDurability((short) (player.getInventory().getChestplate().getDurability() - 1));
		}
		// A hand that would hold zero items is cleared instead of keeping an empty stack.
		if (player.getItemInHand().getAmount() - cost <= 0)
			player.setItemInHand(null);
		else {
			player.getItemInHand().setAmount(player.getItemInHand().getAmount() - cost);
		}
		Jetpack.updateFuel(player.getInventory().getChestplate());
		player.updateInventory();
	}

}
