/*
 * Example module that broadcasts the remaining seconds on each SEC update event, counting down
 * from 60, which Enable sets.
 */
package me.LannoRen.tpl;

import me.LannoRen.tpl.task.UpdateEvent;
import me.LannoRen.tpl.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;

public class CountdownExample extends Module {
	
	private int countdown;
	
	public CountdownExample(TechClass tc) {
		super("Countdown Example", tc);
	}
	
	@Override
	public void Enable() {
		countdown = 60;
	}
	
	@EventHandler
	public void sec(UpdateEvent e) {
		if (!(e.getUpdateTime() == UpdateTime.SEC)) return;
		// At zero nothing is sent, so the last broadcast reads "1 Seconds left".
		if (countdown == 0) return;
		Bukkit.broadcastMessage("§9Countdown> §7There are §e" + countdown + " Seconds §7left");
		countdown--;
	}

}
