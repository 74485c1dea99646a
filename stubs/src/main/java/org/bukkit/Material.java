package org.bukkit;

/**
 * Stand-in for the Bukkit API: the item types the plug-in uses. Only armour wears, so only it has
 * a maximum durability.
 */
public enum Material {
	AIR, COAL, GLOWSTONE_DUST, IRON_CHESTPLATE(240), REDSTONE;

	private final short maxDurability;

	Material() {
		this(0);
	}

	Material(int maxDurability) {
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
