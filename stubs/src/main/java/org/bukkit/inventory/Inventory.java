package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: an inventory such as a chest.
 */
public class Inventory {
}
