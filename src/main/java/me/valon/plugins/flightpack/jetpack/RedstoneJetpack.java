/*
 * Defines the redstone jetpack: an iron chestplate with a red "Redstone" tag in its name, created
 * with durability one below the maximum, so it starts with a single unit of fuel.
 * isRedstoneJetpack recognises it by type and by a name containing both "Jet Pack" and "Redstone".
 */
package me.valon.plugins.flightpack.jetpack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RedstoneJetpack extends Jetpack {
	public RedstoneJetpack() {
		this.setType(Material.IRON_CHESTPLATE);
		this.setAmount(1);
		this.setDurability((short) (this.getType().getMaxDurability() - 1));
		ItemMeta im = this.getItemMeta();
		im.setDisplayName(ChatColor.RESET + "Jet Pack [" + ChatColor.RED + "Redstone" + ChatColor.RESET + "]");
		this.setItemMeta(im);
		updateFuel(this);
	}

	public static boolean isRedstoneJetpack(ItemStack item) {
		if (item == null)
			return false;
		else if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null
				&& item.getItemMeta().getDisplayName().contains("Jet Pack") && item.getItemMeta().getDisplayName().contains("Redstone")
				&& item.getType() == Material.IRON_CHESTPLATE) {
			return true;
		}

		return false;
	}
}
