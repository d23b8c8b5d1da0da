/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private long now;
	private final List<Task> tasks = new ArrayList<Task>();

	/** The task runs first delay ticks from now, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// plugin is ignored; Bukkit refuses a disabled one.
		tasks.add(new Task(task, now + delay, period));
		return tasks.size();
	}

	/** Stand-in server only: the clock advances, running the tasks that fall due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.next <= now) {
					task.next = now + task.period;
					task.runnable.run();
				}
			}
		}
	}

	private static class Task {

		private final Runnable runnable;
		private final long period;
		private long next;

		private Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
