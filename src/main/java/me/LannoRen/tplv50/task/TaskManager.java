/*
 * Starts one repeating scheduler task per UpdateTime value, each firing an UpdateEvent carrying
 * that value every getTime() ticks from the first tick onward.
 */
package me.LannoRen.tplv50.task;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.legacy.Module;

import org.bukkit.Bukkit;

public class TaskManager extends Module {

	/**
	 * Static, so once any instance has enabled, later Enable calls return early and never schedule
	 * the tasks twice.
	 */
	private static boolean enabled = false;
	
	public TaskManager(TechClass tc) {
		super("Task Manager", tc);
	}

	@Override
	public void Enable() {
		if(enabled)
			return;
		enabled = true;
		for (final UpdateTime times : UpdateTime.values()) {
			Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
				@Override
				public void run() {
					Bukkit.getPluginManager().callEvent(new UpdateEvent(times));
				}
			}, 0, times.getTime());
		}
	}
}
