/*
 * Drives the plug-in end to end: each test enables it on a fresh server and an empty plugins
 * folder, makes players who craft and wear a jetpack, then advances the scheduler or fires
 * interact and inventory-click events and checks durability, lore, flight flags, messages and
 * world sounds. Durability counts fuel burned: 240 is an empty tank, and a freshly crafted 239
 * holds one unit. Config changes go through restartWith, which must run before any player joins,
 * because it replaces the server together with its players, scheduler and listeners.
 */
package me.valon.plugins.flightpack;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.Material.COAL;
import static org.bukkit.Material.GLOWSTONE_DUST;
import static org.bukkit.Material.REDSTONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import me.valon.plugins.flightpack.jetpack.Jetpack;
import me.valon.plugins.flightpack.jetpack.RedstoneJetpack;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in as the stand-in server loads it from plugin.yml, then acts as players and
 * the server would. Default periods: coal 60 ticks, redstone 100, glowstone 160.
 */
class FlightPackTest {
	/**
	 * Grants flight with any fuel type; tests drop one entry to show that both flightpack.use and
	 * the type's own permission are needed.
	 */
	private static final String[] USE = { "flightpack.use", "flightpack.use.redstone", "flightpack.use.glowstone", "flightpack.use.coal" };

	/**
	 * JUnit gives each test a new empty folder, so every test starts from the default config.yml
	 * that the plug-in writes on enable.
	 */
	@TempDir
	Path plugins;
	Server server;
	/**
	 * Players join whatever world this holds when wearer runs, so reassigning it moves only later
	 * players; each test gets a fresh instance and so a fresh world.
	 */
	World world = new World("world");

	@BeforeEach
	void enable() throws Exception {
		// A new server also replaces Bukkit.server and has its own scheduler and listeners, so
		// tasks of an earlier server no longer run.
		server = new Server(plugins.toFile());
		server.loadPlugin();
	}

	private void restartWith(String key, String value) throws Exception {
		Path config = plugins.resolve("FlightPack/config.yml");
		// The pattern stops at the line end, so only that key's value changes, e.g.
		// coal-jetpack-time and 1 give "coal-jetpack-time: 1"; the reload keeps this file because
		// saveDefaultConfig copies only when none exists.
		Files.write(config, new String(Files.readAllBytes(config), UTF_8).replaceAll(key + ": .*", key + ": " + value).getBytes(UTF_8));
		enable();
	}

	private ItemStack craft(Material m) {
		// The grid goes row by row, so the chestplate sits in the centre ringed by eight of the
		// fuel.
		return server.craft(m, m, m, m, Material.IRON_CHESTPLATE, m, m, m, m);
	}

	private Player wearer(Material fuel, int durability, boolean flying, String... permissions) {
		Player player = server.join(world);
		player.addPermissions(permissions);
		ItemStack jetpack = craft(fuel);
		// Durability is fuel burned, so 100 leaves 140 of 240 units.
		jetpack.setDurability((short) durability);
		player.getInventory().setChestplate(jetpack);
		player.setAllowFlight(flying);
		player.setFlying(flying);
		return player;
	}

	private void tick(int ticks) {
		server.getScheduler().runTicks(ticks);
	}

	private static int fuelBurned(Player player) {
		// Reads the worn stack itself, so it sees what the plug-in changed on it.
		return player.getInventory().getChestplate().getDurability();
	}

	private static String fuelLine(Player player) {
		return player.getInventory().getChestplate().getItemMeta().getLore().get(0);
	}

	@Test
	void enablingWritesTheConfigAndAnEditedOneIsUsed() throws Exception {
		assertTrue(Files.isRegularFile(plugins.resolve("FlightPack/config.yml")));
		// A value of 1 gives a 20-tick period: burns on ticks 1 and 21 take durability 100 to 102,
		// where the default would burn only once.
		restartWith("coal-jetpack-time", "1");
		Player player = wearer(COAL, 100, true, USE);
		tick(21);
		assertEquals(102, fuelBurned(player));
	}

	@Test
	void eightFuelAroundAnIronChestplateMakeAJetpackWithOneUnit() {
		Material[] fuels = { REDSTONE, GLOWSTONE_DUST, COAL };
		String[] tags = { ChatColor.RED + "Redstone", ChatColor.YELLOW + "Glowstone", ChatColor.GRAY + "Coal" };
		for (int i = 0; i < 3; i++) {
			ItemStack jetpack = craft(fuels[i]);
			assertEquals(Material.IRON_CHESTPLATE, jetpack.getType());
			assertEquals(ChatColor.RESET + "Jet Pack [" + tags[i] + ChatColor.RESET + "]", jetpack.getItemMeta().getDisplayName());
			// 239 of 240 is one unit; 1/240 rounds to 0%, shown in dark red.
			assertEquals(239, jetpack.getDurability());
			assertEquals(Arrays.asList(ChatColor.RESET + "Fuel: " + ChatColor.DARK_RED + "0%"), jetpack.getItemMeta().getLore());
		}
		// One redstone in the ring matches no recipe, so crafting yields null.
		assertNull(server.craft(COAL, COAL, COAL, COAL, Material.IRON_CHESTPLATE, COAL, COAL, COAL, REDSTONE));
	}

	// Flight

	@Test
	void aWornJetpackWithFuelGivesFlightWithinOneCycle() {
		Player player = wearer(COAL, 239, false, USE);
		tick(10);
		assertTrue(player.getAllowFlight());
	}

	@Test
	void aFlyingSurvivalPlayerWithoutAJetpackIsGrounded() {
		// Wears nothing, so the chest slot is null.
		Player player = server.join(world);
		player.setAllowFlight(true);
		player.setFlying(true);
		Player plain = wearer(COAL, 100, true, USE);
		// A plain chestplate has no meta, so it must not count as a jetpack.
		plain.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
		tick(10);
		assertFalse(player.isFlying() || player.getAllowFlight() || plain.isFlying() || plain.getAllowFlight());
	}

	@Test
	void anEmptyTankOrAMissingTypePermissionGrounds() {
		// 245 is past the 240 empty mark; one tick must set it back to 240 and ground the player.
		Player empty = wearer(GLOWSTONE_DUST, 245, true, USE);
		// Lacks flightpack.use.redstone, so fuel alone must not let this redstone jetpack fly.
		Player noType = wearer(REDSTONE, 100, true, "flightpack.use", "flightpack.use.coal");
		tick(1);
		assertEquals(240, fuelBurned(empty));
		for (Player player : new Player[] { empty, noType }) {
			assertFalse(player.isFlying() || player.getAllowFlight());
		}
	}

	@Test
	void noFlightInABlacklistedWorldInCreativeOrWithoutUse() throws Exception {
		restartWith("world-blacklist", "[nether]");
		Player creative = wearer(COAL, 100, false, USE);
		creative.setGameMode(GameMode.CREATIVE);
		Player noUse = wearer(COAL, 100, false, "flightpack.use.coal");
		// Only players joining after this are in the blacklisted world.
		world = new World("nether");
		Player blacklisted = wearer(COAL, 100, false, USE);
		tick(10);
		assertFalse(creative.getAllowFlight() || noUse.getAllowFlight() || blacklisted.getAllowFlight());
	}

	// Fuel burning

	@Test
	void aFlyingWearerBurnsOneUnitEachPeriodWithSoundAndSmoke() {
		// 228 burned leaves 12 units; one burn leaves 11, and 11/240 = 4.6% shows as 5%.
		Player player = wearer(COAL, 228, true, USE);
		tick(1);
		assertEquals(229, fuelBurned(player));
		assertEquals(ChatColor.RESET + "Fuel: " + ChatColor.DARK_RED + "5%", fuelLine(player));
		assertEquals(Arrays.asList(Sound.BREATH), world.getSounds());
		assertEquals(Arrays.asList(Effect.SMOKE), world.getEffects());
		// Sixty ticks in, the next coal burn is not yet due; it comes on tick 61.
		tick(59);
		assertEquals(229, fuelBurned(player));
		tick(1);
		assertEquals(230, fuelBurned(player));
		// By tick 61 the list has grown by BREATH and then ORB_PICKUP.
		assertEquals(Arrays.asList(Sound.BREATH, Sound.BREATH, Sound.ORB_PICKUP), world.getSounds());
	}

	@Test
	void eachTaskBurnsOnlyFlyingWearersOfItsTypeWithoutNoFuel() {
		Player coal = wearer(COAL, 100, true, USE);
		Player redstone = wearer(REDSTONE, 100, true, USE);
		Player noFuel = wearer(COAL, 100, true, "flightpack.use", "flightpack.use.coal", "flightpack.nofuel");
		Player walking = wearer(COAL, 100, false, USE);
		// Coal burns on ticks 1 and 61 with its 60-tick period; redstone, at 100, only on tick 1.
		tick(61);
		assertEquals(102, fuelBurned(coal));
		assertEquals(101, fuelBurned(redstone));
		assertEquals(100, fuelBurned(noFuel));
		assertEquals(100, fuelBurned(walking));
	}

	// Refuelling

	private Player click(Material jetpack, int durability, Material held, boolean sneaking, Action action) {
		Player player = wearer(jetpack, durability, false, USE);
		// A full stack of 64, so the amount left shows how much went in.
		player.setItemInHand(new ItemStack(held, 64));
		player.setSneaking(sneaking);
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
		return player;
	}

	@Test
	void aRightClickWithTheJetpacksFuelAddsOneUnit() {
		for (Material fuel : new Material[] { REDSTONE, GLOWSTONE_DUST, COAL }) {
			Player player = click(fuel, 100, fuel, false, Action.RIGHT_CLICK_AIR);
			// One unit goes in: 100 becomes 99, leaving 141/240 = 58.75%, shown as a gold 59%.
			assertEquals(99, fuelBurned(player));
			assertEquals(63, player.getItemInHand().getAmount());
			assertEquals(ChatColor.RESET + "Fuel: " + ChatColor.GOLD + "59%", fuelLine(player));
		}
	}

	@Test
	void sneakingPoursTheStackFlooredAtOne() {
		Player emptied = click(COAL, 100, COAL, true, Action.RIGHT_CLICK_AIR);
		// The whole 64 goes in: 100 - 64 = 36, and the emptied hand reads as air.
		assertEquals(36, fuelBurned(emptied));
		assertEquals(Material.AIR, emptied.getItemInHand().getType());
		Player floored = click(COAL, 10, COAL, true, Action.RIGHT_CLICK_AIR);
		// From 10, nine units reach the full mark of 1, so 55 of the 64 stay in hand.
		assertEquals(1, fuelBurned(floored));
		assertEquals(55, floored.getItemInHand().getAmount());
	}

	@Test
	void aFullJetpackUsesNothing() {
		// Durability 1 already counts as full, so nothing is taken and a message is sent instead.
		Player player = click(COAL, 1, COAL, false, Action.RIGHT_CLICK_AIR);
		assertEquals(1, fuelBurned(player));
		assertEquals(64, player.getItemInHand().getAmount());
		assertEquals(Arrays.asList("Your Jet Pack is fully fueled"), player.getMessages());
	}

	@Test
	void theWrongFuelOrALeftClickChangesNothing() {
		for (Player player : new Player[] { click(COAL, 100, REDSTONE, false, Action.RIGHT_CLICK_AIR),
				click(COAL, 100, COAL, false, Action.LEFT_CLICK_AIR) }) {
			assertEquals(100, fuelBurned(player));
			assertEquals(64, player.getItemInHand().getAmount());
		}
		// An air stack has null meta; the check must still answer false.
		assertFalse(RedstoneJetpack.isRedstoneJetpack(new ItemStack(Material.AIR, 0)));
	}

	// Anvil guard

	private boolean clickCancelled(Inventory top, ItemStack item) {
		// The view's top inventory decides whether the click happens in an anvil.
		InventoryClickEvent event = new InventoryClickEvent(new InventoryView(top), item);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	@Test
	void aClickOnAJetpackInAnAnvilIsCancelled() {
		assertTrue(clickCancelled(new AnvilInventory(), craft(COAL)));
	}

	@Test
	void otherViewsAndItemsAreNotCancelled() {
		assertFalse(clickCancelled(new Inventory(), craft(COAL)));
		// A plain chestplate is not a jetpack, so even in an anvil the click goes through.
		assertFalse(clickCancelled(new AnvilInventory(), new ItemStack(Material.IRON_CHESTPLATE, 1)));
	}

	@Test
	void theFuelLineColourFollowsThePercentBands() {
		ChatColor[] colours = { ChatColor.GREEN, ChatColor.DARK_GREEN, ChatColor.GOLD, ChatColor.YELLOW, ChatColor.RED, ChatColor.DARK_RED };
		int[] percents = { 100, 80, 60, 40, 20, 10 };
		for (int i = 0; i < 6; i++) {
			ItemStack item = new ItemStack(Material.IRON_CHESTPLATE, 1);
			// A fuel percent p maps to durability 240 - p*240/100, e.g. 80% gives 48; all six
			// divide exactly.
			item.setDurability((short) (240 - percents[i] * 240 / 100));
			// Writes the fuel lore even on a stack that has no meta yet.
			Jetpack.updateFuel(item);
			assertEquals(ChatColor.RESET + "Fuel: " + colours[i] + percents[i] + "%", item.getItemMeta().getLore().get(0));
		}
	}
}
