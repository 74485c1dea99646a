package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API.
 */
public class AnvilInventory extends Inventory {
}
