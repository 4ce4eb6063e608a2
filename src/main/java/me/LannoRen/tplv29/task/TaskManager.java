/*
 * Fires an UpdateEvent for each UpdateTime value on a repeating main-thread schedule that starts
 * without delay and repeats every getTime() ticks.
 */
package me.LannoRen.tplv29.task;

import me.LannoRen.tplv29.Module;
import me.LannoRen.tplv29.TechClass;

import org.bukkit.Bukkit;

public class TaskManager extends Module {

    private static boolean enabled = false;

    public TaskManager(TechClass tclass){
        super("Task Manager", tclass);
    }

    @Override
    public void Enable() {
        // The flag is static, so only the first Enable across all instances schedules tasks, and
        // later calls do not double every event.
        if (enabled){
            return;
        }
        enabled = true;
        for (final UpdateTime times : UpdateTime.values()){
            Bukkit.getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
                @Override
                public void run() {
                    Bukkit.getPluginManager().callEvent(new UpdateEvent(times));
                }
            }, 0L, times.getTime());
        }

    }
}
