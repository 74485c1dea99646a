package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API and server: a recipe whose rows of keys stand for ingredients.
 */
public class ShapedRecipe {
	private final ItemStack result;
	private final Map<Character, Material> ingredients = new HashMap<>();
	private String[] rows;

	public ShapedRecipe(ItemStack result) {
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return new ItemStack(result);
	}

	/**
	 * Whether a grid, row by row with null for an empty slot, holds the shape's ingredients slot
	 * for slot.
	 */
	public boolean matches(Material[] grid) {
		String slots = String.join("", rows);
		if (grid.length != slots.length()) {
			return false;
		}
		for (int i = 0; i < grid.length; i++) {
			if (grid[i] != ingredients.get(slots.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
