/*
 * Edit menu for one message with buttons for its lines, delay, permission toggle, deletion and a
 * manual send. The private refresh rebuilds every button from the message's current state, and the
 * update handler calls it once per second so the countdown stays current. Actions that change the
 * message either call refresh directly or, after a sub-menu, refresh and reopen this view; delete
 * and back both go to the overview.
 */
package me.LannoRen.Announcer;

import java.util.HashMap;

import me.LannoRen.tplv29.Tools;
import me.LannoRen.tplv29.gui.Action;
import me.LannoRen.tplv29.gui.ActionType;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.EasyGUI;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.animations.FlashingTitle;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;
import me.LannoRen.tplv29.task.UpdateEvent;
import me.LannoRen.tplv29.task.UpdateTime;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class MessageView extends EasyGUI {
	
	private Message message;

	public MessageView(Player p, Message message) {
		super(p, Announcer.tc, "MessageView", "Message > Edit", 45);
		this.message=message;
		
		// The back button uses the shared back item placed in slot 41.
		putButton(new Button(Announcer.tc.getCommon().getBackItem().slot(41), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				new Overview(p);
			}
		}));
		
		refresh();
		openGUI();
	}
	
	/**
	 * Builds the placeholder map first, since the schedule and permission buttons are each given
	 * it as they are put.
	 */
	private void refresh() {
		HashMap<String, String> placeholders = new HashMap<>();
		placeholders.put("{Delay}", Tools.getTimeString(message.getDelay()));
		placeholders.put("{Permission}", message.hasPermission()?message.getPermission():"§cNone");
		placeholders.put("{Toggle}", Tools.ed(!message.hasPermission()));
		
		// Seconds left until the next send are the delay plus the negative seconds since the last
		// one: with a delay of 60 and the last send 20 s ago, -20000/1000 is -20 and the countdown
		// is 40; it drops below zero once a send is overdue.
		long delay = (message.getLastAnnouncement()-System.currentTimeMillis())/1000;
		long countdown = message.getDelay() + delay;
		
		placeholders.put("{Time}", Tools.getTimeString(Math.round(countdown)));
		
		GUIItem lines = getItem("Lines");
		// Each line's printable text is appended to the lore under the "Lines:" heading.
		for(Line all : message.getLines()) lines.loreLine("§f"+all.getPrintableText());
		
		putButton(new Button(lines, new Action() {
			@Override
			public void run(Player p, ActionType type) {
				new LineBrowser(p, message);
			}
		}));
		
		putButton(new Button(getItem("Schedule"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// The delay menu calls confirm with the chosen seconds; the message saves the
				// value before this view is refreshed and reopened.
				new SetDelayMenu(p) {
					@Override
					public void confirm(int secs) {
						MessageView.this.message.setDelay(secs);
						MessageView.this.refresh();
						MessageView.this.openGUI();
					}
				};
			}
		}).setPlaceholders(placeholders));
		
		putButton(new Button(getItem("Permission"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Flips the permission flag, which saves the message, then rebuilds the buttons to
				// show the new state.
				message.setPermission(!message.hasPermission());
				refresh();
			}
		}).setPlaceholders(placeholders));
		
		putButton(new Button(getItem("Delete"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// The message is removed before the overview is built, so it no longer appears
				// there.
				message.remove();
				new Overview(p);
			}
		}));
		
		putButton(new Button(getItem("Send"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Sends to online players now and resets the timer, so the countdown starts again.
				message.send(true);
			}
		}));
		
	}

	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
				new GUIItem("Lines", new CustomMaterial(Material.PAPER)).title(new WaveEffectTitle("§b", "§f", 2, "Lines")).lore(new String[] {"§7Click to edit lines", "", "§7Lines:"}).slot(12),
				new GUIItem("Schedule", new CustomMaterial(Material.WATCH)).title(new WaveEffectTitle("§b", "§f", 2, "Delay")).lore(new String[] {"§7Click to edit repeating schedule", "", "§7Delay: §e{Delay}"}).slot(16),
				new GUIItem("Permission", new CustomMaterial(Material.REDSTONE_COMPARATOR)).title(new WaveEffectTitle("§b", "§f", 2, "Permission")).lore(new String[] {"§7Click to {Toggle} permission", "", "§7Permission: §e{Permission}"}).slot(30),
				new GUIItem("Delete", new CustomMaterial(Material.REDSTONE_BLOCK)).title(new WaveEffectTitle("§c", "§f", 2, "Delete")).lore(new String[] {"§7Click to §cdelete §7this Message", "", "§7This action is §cpermanent"}).slot(34),
				new GUIItem("Send", new CustomMaterial(Material.FIREWORK)).title(new FlashingTitle("§6", 2, "§f", 2, "Send Manually")).lore(new String[] {"§7Click to send this message"}).slot(23)
		};
	}

	@Override
	public HashMap<String, Object> getDefaultAdditionalSettings() {
		return new HashMap<>();
	}
	
	@EventHandler
	public void update(UpdateEvent e) {
		// Update events at other intervals are ignored; only the per-second one rebuilds the menu.
		if(e.getUpdateTime() != UpdateTime.SEC) return;
		refresh();
	}
	
}
