/*
 * Lets a player build a duration in seconds with add and remove buttons for each unit, then hands
 * it to the subclass's confirm. The running total lives in secs. Each button adjusts it and calls
 * refresh, which rewrites the title and shows or hides Confirm at slot 23. Slots 17, 26, 35 and 44
 * add one second, minute, hour or day; slots 11, 20, 29 and 38 remove one.
 */
package me.LannoRen.tplv50.gui.list;

import java.util.concurrent.TimeUnit;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.Tools;
import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.animatedString.AnimatedString;
import me.LannoRen.tplv50.gui.Action;
import me.LannoRen.tplv50.gui.ActionType;
import me.LannoRen.tplv50.gui.ButtonStyle;
import me.LannoRen.tplv50.gui.CustomItem;
import me.LannoRen.tplv50.gui.EasyGUI;

import org.bukkit.entity.Player;

public abstract class SetTimeMenu extends EasyGUI {

	private String noTimeTitle;
	private boolean noTimeAllowed;
	private String titlePrefix;
	/**
	 * Running total in seconds, held at zero or above by the clamp on removal.
	 */
	private int secs;
	
	public SetTimeMenu(Player p, TechClass tc, String noTimeTitle, boolean noTimeAllowed) {
		// Uses "Time:" as the default title prefix.
		this(p, tc, noTimeTitle, noTimeAllowed, "Time:");
	}
	
	public SetTimeMenu(Player p, TechClass tc, String noTimeTitle, boolean noTimeAllowed, String titlePrefix) {
		super(p, tc, "Set-Time-Menu", "Not Editable", 54);
		
		this.noTimeTitle = noTimeTitle;
		this.noTimeAllowed = noTimeAllowed;
		this.titlePrefix = titlePrefix;

		secs = 0;
		
		// Unit sizes in seconds: 1, 60, 3600 and 86400.
		createButton(true, "Second", 17, 1);
		createButton(true, "Minute", 26, 60);
		createButton(true, "Hour", 35, 60*60);
		createButton(true, "Day", 44, 60*60*24);
		
		createButton(false, "Second", 11, 1);
		createButton(false, "Minute", 20, 60);
		createButton(false, "Hour", 29, 60*60);
		createButton(false, "Day", 38, 60*60*24);
		
		refresh();
		openGUI();
	}
	
	@Override
	public ButtonStyle[] getButtonStyles() {
		return new ButtonStyle[]{
			new ButtonStyle("Add")
				.material(XMaterial.STONE_BUTTON)
				.title(AnimatedString.waving("§a§l", "§f§l", 3, "Add {Time}"))
				.lore("§7Click to add one {Time}"),
			
			new ButtonStyle("Remove")
				.material(XMaterial.OAK_BUTTON)
				.title(AnimatedString.waving("§c§l", "§f§l", 3, "Remove {Time}"))
				.lore("§7Click to remove one {Time}"),
				
			new ButtonStyle("Confirm")
				.material(XMaterial.EMERALD_BLOCK)
				.title(AnimatedString.waving("§a§l", "§f§l", 3, "Confirm"))
				.lore("§7Click to confirm")
		};
	}
	
	public abstract void confirm(int seconds);
	
	private void createButton(boolean add, String name, int slot, int amount) {
		CustomItem item;
		if(add)item = getItem("Add");
		else item = getItem("Remove");
		setButton(item.replace("{Time}", name), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// add and amount are captured per button, so each button applies its own unit.
				if(add)secs += amount;
				else {
					secs -= amount;
					// Removal clamps at zero; for example 30 seconds minus one minute gives 0, not
					// -30.
					if(secs < 0)secs = 0;
				}
				refresh();
			}
		}, slot);
	}
	
	private void refresh() {
		// At zero the caller's noTimeTitle is shown; otherwise the prefix plus the formatted time,
		// such as the prefix followed by the text for 3660 seconds.
		if(secs == 0)setTitle(noTimeTitle);
		else setTitle(titlePrefix+" "+Tools.getTimeString(secs, TimeUnit.SECONDS));
		
		// When zero is not allowed, Confirm is hidden while secs is 0, so in that mode confirm
		// only receives a positive total; each refresh sets the button again once time is added.
		if(!noTimeAllowed && secs == 0) removeButton(23);
		else setButton(getItem("Confirm"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// secs is read when the click happens, so confirm gets the current total.
				confirm(secs);
			}
		}, 23);
	}
}
