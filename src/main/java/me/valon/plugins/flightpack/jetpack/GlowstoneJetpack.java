/*
 * Defines the glowstone jetpack: an iron chestplate with a yellow "Glowstone" tag in its name,
 * created with durability one below the maximum, so it starts with a single unit of fuel.
 * isGlowstoneJetpack recognises it by type and by a name containing both "Jet Pack" and
 * "Glowstone".
 */
package me.valon.plugins.flightpack.jetpack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GlowstoneJetpack extends Jetpack {
	public GlowstoneJetpack() {
		this.setType(Material.IRON_CHESTPLATE);
		this.setAmount(1);
		this.setDurability((short) (this.getType().getMaxDurability() - 1));
		ItemMeta im = this.getItemMeta();
		im.setDisplayName(ChatColor.RESET + "Jet Pack [" + ChatColor.YELLOW + "Glowstone" + ChatColor.RESET + "]");
		this.setItemMeta(im);
		updateFuel(this);
	}

	public static boolean isGlowstoneJetpack(ItemStack item) {
		if (item == null) {
			return false;
		} else if (item.hasItemMeta() && item.getItemMeta().getDisplayName() != null
				&& item.getItemMeta().getDisplayName().contains("Jet Pack") && item.getItemMeta().getDisplayName().contains("Glowstone")
				&& item.getType() == Material.IRON_CHESTPLATE) {
			return true;
		}

		return false;
	}
}
