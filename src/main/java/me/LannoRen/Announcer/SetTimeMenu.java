/*
 * Abstract chest menu for picking a duration in seconds: the constructor places add and remove
 * buttons for seconds, minutes, hours and days, and each click changes the shared secs counter and
 * then calls refresh. refresh shows the Confirm button only while secs is above zero. A subclass
 * receives the chosen value through confirm.
 */
package me.LannoRen.Announcer;

import me.LannoRen.tpl.Tools;
import me.LannoRen.tpl.gui.Action;
import me.LannoRen.tpl.gui.ActionType;
import me.LannoRen.tpl.gui.ConstructableItem;
import me.LannoRen.tpl.gui.EasyGUI;
import me.LannoRen.tpl.util.HM;

import org.bukkit.entity.Player;

public abstract class SetTimeMenu extends EasyGUI {
	
	private int secs = 0;
	
	public SetTimeMenu(Player player) {
		super(player, Announcer.tc.getStyleFile().getGUI("SetTimeMenu"), Announcer.tc);
		// Add buttons sit at slots 17, 26, 35 and 44, and remove buttons at 11, 20, 29 and 38.
		// refresh runs before openGUI so the first view already has its title.
		createButton(true, "Second", 17, 1);
		createButton(true, "Minute", 26, 60);
		createButton(true, "Hour", 35, 3600);
		createButton(true, "Day", 44, 86400);
		createButton(false, "Second", 11, 1);
		createButton(false, "Minute", 20, 60);
		createButton(false, "Hour", 29, 3600);
		createButton(false, "Day", 38, 86400);
		refresh();
		openGUI();
	}
	
	private void createButton(final boolean add, String name, int slot, final int amount) {
		ConstructableItem item;
		if (add) item = getItem("Add");
		else item = getItem("Remove");
		setButton(item.setPlaceholders(new HM<String, String>("{Time}", name)), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				if (add) {
					secs += amount;
				}
				else {
					secs -= amount;
					// Removing a day from 3600 seconds gives 0 here rather than a negative value.
					if (secs < 0) secs = 0;
				}
				refresh();
			}
		}, slot);
	}
	
	private void refresh() {
		if (secs == 0) {
			setTitle("Specify Time");
			removeButtonFromSlot(getItem("Confirm").getSlot());
		}
		else {
			setTitle("Time: " + Tools.getTimeString(secs));
			putButton(getItem("Confirm"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					if (secs != 0) confirm(secs);
				}
			});
		}
	}

	public abstract void confirm(int seconds);
	
}
