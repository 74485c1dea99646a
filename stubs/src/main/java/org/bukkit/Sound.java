package org.bukkit;

/**
 * Stand-in for the Bukkit API.
 */
public enum Sound {
	BREATH, ORB_PICKUP
}
