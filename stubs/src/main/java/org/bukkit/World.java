package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit API and server: a world that keeps the sounds and effects played in it.
 */
public class World {
	private final String name;
	private final List<Sound> sounds = new ArrayList<>();
	private final List<Effect> effects = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
	}

	public void playEffect(Location location, Effect effect, int data, int radius) {
		effects.add(effect);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	public List<Effect> getEffects() {
		return effects;
	}
}
