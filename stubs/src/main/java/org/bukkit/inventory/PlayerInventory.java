package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: a player's inventory, of which only the armour chest slot is kept.
 */
public class PlayerInventory extends Inventory {
	private ItemStack chestplate;

	/**
	 * The worn stack itself, or null.
	 */
	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}
}
