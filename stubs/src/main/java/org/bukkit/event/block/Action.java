package org.bukkit.event.block;

/**
 * Stand-in for the Bukkit API.
 */
public enum Action {
	LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
