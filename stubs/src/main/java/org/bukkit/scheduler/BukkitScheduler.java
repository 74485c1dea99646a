package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API and server: a tick clock running repeating tasks.
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextTick;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
		return tasks.size();
	}

	/**
	 * Advances the clock tick by tick. A task runs on the first tick at or after its delay, then
	 * every period.
	 */
	public void runTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : tasks) {
				if (task.nextTick <= currentTick) {
					task.nextTick = currentTick + task.period;
					task.runnable.run();
				}
			}
		}
	}
}
