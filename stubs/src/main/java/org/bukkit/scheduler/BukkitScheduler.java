// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's ticks. */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    private static class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    /** The task first runs after delay ticks (the next tick for 0), then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(nextId++, plugin, task, currentTick + Math.max(delay, 1), Math.max(period, 1));
        tasks.add(scheduled);
        return scheduled.id;
    }

    /** The task runs once, on the next tick. */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        Task scheduled = new Task(nextId++, plugin, task, currentTick + 1, 0);
        tasks.add(scheduled);
        return scheduled.id;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick || !tasks.contains(task)) continue;
            if (task.period == 0) tasks.remove(task);
            task.nextRun += task.period;
            task.runnable.run();
        }
    }
}
