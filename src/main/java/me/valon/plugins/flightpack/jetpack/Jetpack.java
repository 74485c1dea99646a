/*
 * Base item for all jetpacks and home of the shared fuel logic. Fuel is the chestplate's maximum
 * durability minus its current durability: thrust spends one point and plays sound and smoke,
 * updateFuel rewrites the single lore line with a coloured percentage, and isJetpack recognises a
 * jetpack by its iron chestplate type and a display name containing "Jet Pack".
 */
package me.valon.plugins.flightpack.jetpack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Jetpack extends ItemStack {
	public void addRecipe(Material mat) {
		ShapedRecipe recipe = new ShapedRecipe(this);
		recipe.shape("MMM", "MCM", "MMM").setIngredient('M', mat).setIngredient('C', Material.IRON_CHESTPLATE);

		Bukkit.getServer().addRecipe(recipe);
	}

	public static void thrust(ItemStack item, Location loc) {
		item.setDurability((short) (item.getDurability() + 1));

		World world = loc.getWorld();

		world.playSound(loc, Sound.BREATH, 1.0F, 5.0F);
		// loc.add changes loc itself, so the smoke shows one block up and the warning sound below
		// plays there too.
		world.playEffect(loc.add(0.0D, 1.0D, 0.0D), Effect.SMOKE, 5, 5);
		// A second sound warns once ten or fewer fuel points remain.
		if (item.getDurability() >= item.getType().getMaxDurability() - 10) {
			world.playSound(loc, Sound.ORB_PICKUP, 5.0F, 1.0F);
		}
		updateFuel(item);
	}

	public static void updateFuel(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<>();
		int fuel = item.getType().getMaxDurability() - item.getDurability();
		lore.add(ChatColor.RESET + "Fuel: " + getFuelString(fuel, item.getType().getMaxDurability()));

		meta.setLore(lore);
		item.setItemMeta(meta);
	}

	private static String getFuelString(int fuel, int max) {
		// The percent is rounded, and the first band it exceeds picks the colour: with a maximum
		// of 200, fuel 30 gives 15%, which is above 10 but not above 20, so red.
		int percent = Math.round((float) fuel / max * 100.0F);
		if (percent > 80)
			return ChatColor.GREEN + "" + percent + "%";
		if (percent > 60)
			return ChatColor.DARK_GREEN + "" + percent + "%";
		if (percent > 40)
			return ChatColor.GOLD + "" + percent + "%";
		if (percent > 20)
			return ChatColor.YELLOW + "" + percent + "%";
		if (percent > 10) {
			return ChatColor.RED + "" + percent + "%";
		}

		return ChatColor.DARK_RED + "" + percent + "%";
	}

	public static boolean isJetpack(ItemStack item) {
		if (item == null)
			return false;
		else if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null
				&& item.getItemMeta().getDisplayName().contains("Jet Pack") && item.getType() == Material.IRON_CHESTPLATE) {
			return true;
		}
		return false;
	}
}
