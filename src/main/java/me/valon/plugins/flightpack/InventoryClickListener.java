/*
 * Cancels inventory clicks on jetpack items whenever an anvil is the top inventory of the open
 * view; every jetpack check reads the display name, so a renamed item would stop counting as a
 * jetpack.
 */
package me.valon.plugins.flightpack;

import me.valon.plugins.flightpack.jetpack.Jetpack;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;

public class InventoryClickListener implements Listener {
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		try {
			// Prevent Jet Pack from being renamed in an anvil
			if ((e.getCurrentItem() != null)
					&& (Jetpack.isJetpack(e.getCurrentItem()))
					&& (e.getView().getTopInventory() != null)
					&& (e.getView().getTopInventory() instanceof AnvilInventory))
				e.setCancelled(true);
		} catch (ArrayIndexOutOfBoundsException ignored) {}
	}
}
