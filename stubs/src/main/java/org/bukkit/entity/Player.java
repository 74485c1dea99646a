package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API and server: an online player standing at the world's spawn.
 */
public class Player {
	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private ItemStack itemInHand;
	private boolean sneaking;
	private boolean flying;
	private boolean allowFlight;

	public Player(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * A new copy each call, so moving it moves no player.
	 */
	public Location getLocation() {
		return new Location(world, 0.0D, 64.0D, 0.0D);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void addPermissions(String... names) {
		permissions.addAll(Arrays.asList(names));
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * The held stack itself; an empty hand reads as air.
	 */
	public ItemStack getItemInHand() {
		return itemInHand == null ? new ItemStack(Material.AIR, 0) : itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/**
	 * There is no client to resend the inventory to.
	 */
	public void updateInventory() {
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
