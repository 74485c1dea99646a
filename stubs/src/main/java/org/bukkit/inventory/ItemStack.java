package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the Bukkit API: a stack of items, whose meta is held as a copy.
 */
public class ItemStack {
	private Material type = Material.AIR;
	private int amount;
	private short durability;
	private ItemMeta meta;

	protected ItemStack() {
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		this.durability = stack.durability;
		if (stack.meta != null) {
			this.meta = new ItemMeta(stack.meta);
		}
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * A copy of the meta, or a new empty one where the stack has none, or null for air.
	 */
	public ItemMeta getItemMeta() {
		return meta != null ? new ItemMeta(meta) : type == Material.AIR ? null : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}
}
