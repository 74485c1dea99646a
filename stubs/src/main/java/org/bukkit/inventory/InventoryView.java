package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: an open inventory, shown above the player's own.
 */
public class InventoryView {
	private final Inventory topInventory;

	public InventoryView(Inventory topInventory) {
		this.topInventory = topInventory;
	}

	public Inventory getTopInventory() {
		return topInventory;
	}
}
