package org.bukkit;

/**
 * Stand-in for the Bukkit API: the one running server, set by its constructor.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
