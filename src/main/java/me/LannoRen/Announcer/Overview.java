/*
 * Main menu that lists every message as a clickable entry with its permission, delay and time
 * until the next send, plus buttons to add a message and to open settings. Adding runs a chat
 * dialog for the first line, then the delay menu, and only the delay's confirm creates the message
 * and reopens this menu. Entries are rebuilt every second through the update handler so countdowns
 * stay current; clicking one opens its edit view.
 */
package me.LannoRen.Announcer;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tplv29.Tools;
import me.LannoRen.tplv29.dialog.EasyDialog;
import me.LannoRen.tplv29.gui.Action;
import me.LannoRen.tplv29.gui.ActionType;
import me.LannoRen.tplv29.gui.BrowserGUI;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.Searchable;
import me.LannoRen.tplv29.gui.animations.FlashingTitle;
import me.LannoRen.tplv29.gui.animations.StaticTitle;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;
import me.LannoRen.tplv29.task.UpdateEvent;
import me.LannoRen.tplv29.task.UpdateTime;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class Overview extends BrowserGUI<Message> {

	public Overview(Player p) {
		super(p, Announcer.tc, "Overview", "Parrot Announcer v{Version}");

		putButton(new Button(getItem("Add"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				new EasyDialog(p, Announcer.tc, "AddMessage", "§bAdd Message", "§7Type in the message in Chat", "") {
					@Override
					public boolean onResult(String result) {
						// Nothing is added until the delay menu calls confirm, which hands the
						// typed text and the delay to the plugin and then reopens this menu.
						new SetDelayMenu(p) {
							@Override
							public void confirm(int secs) {
								Announcer.i.addMessage(result, secs);
								new Overview(p);
							}
						};
						return true;
					}							
				};
			}
		}));
		
		putButton(new Button(getItem("Settings"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				new SettingsGUI(p);
			}
		}));
		
		// Replaces the {Version} token in the title with the plugin's version before the first
		// open.
		setTitle(getTitle().replace("{Version}", Announcer.tc.getVersion()));
		
		refresh();
		openGUI();
	}
	
	@Override
	public ArrayList<Searchable<Message>> getSearchables() {
		ArrayList<Searchable<Message>> searchables = new ArrayList<>();
		
		// Messages are searchable only by their id as text.
		for(Message all : Announcer.getMessages()) searchables.add(new Searchable<>(all, all.getId()+""));
		
		return searchables;
	}

	@Override
	public Button getButton(Message message) {
		Line[] lines = message.getLines();

		HashMap<String, String> placeholders = new HashMap<>();
		placeholders.put("{Permission}", message.hasPermission()?message.getPermission():"§cNone");
		placeholders.put("{Delay}", Tools.getTimeString(message.getDelay()));
		
		// Same countdown as the edit view: delay plus the negative seconds since the last send,
		// e.g. delay 30 and last send 10 s ago gives 20. "Sending..." appears only when it is
		// exactly 0.
		long delay = (message.getLastAnnouncement()-System.currentTimeMillis())/1000;
		long countdown = message.getDelay() + delay;
		
		placeholders.put("{Time}", countdown == 0 ? "Sending..." : Tools.getTimeString(Math.round(countdown)));

		GUIItem item;
		// A delay of 0 overrides both the schedule and the countdown text, since such a message is
		// only sent by hand.
		if(message.getDelay() == 0) {
			placeholders.put("{Delay}", "§cOff - Manual Send Only");
			placeholders.put("{Time}", "§cMessage won't be sent automatically");
		}
		
		// Exactly one line uses the single item with that line as title; zero or several lines use
		// the multi item, whose lore lists each line.
		if(lines.length == 1) {
			item = getItem("Single");
			placeholders.put("{Message}", message.getLines()[0].getPrintableText());
		} else {
			item = getItem("Multi");
			ArrayList<String> lore = new ArrayList<>();
			for(Line all : lines) {
				lore.add(all.getPrintableText());
			}
			// The lines come before the item's own lore, so the click hint and schedule sit below
			// them.
			lore.addAll(item.getCustomItem().getLore());
			item.lore(lore);
		}

		return new Button(item, new Action() {
			@Override
			public void run(Player p, ActionType type) {
				new MessageView(p, message);
			}
		}).setPlaceholders(placeholders);
	}

	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
				new GUIItem("Single", new CustomMaterial(Material.PAPER)).title(new StaticTitle("{Message}"))
				.lore(new String[] {"§bClick §7to open", "", "§7Permission: §c{Permission}", "§7Schedule: §e{Delay}", "", "§7Next announcement in:", "§c{Time}"}),
				new GUIItem("Multi", new CustomMaterial(Material.PAPER)).title(new WaveEffectTitle("§a§l", "§7§l", 3, "Messages:"))
				.lore(new String[] {"", "§bClick §7to open", "", "§7Permission: §c{Permission}", "§7Schedule: §e{Delay}", "", "§7Next message in:", "§c{Time}"}),
				new GUIItem("Add", new CustomMaterial(Material.ANVIL)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Add"))
				.loreLine("§7Click to add message").slot(53),
				new GUIItem("Settings", new CustomMaterial(Material.STONE_PICKAXE)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Settings"))
				.loreLine("§7Click to open the Settings").slot(50)
		};
	}
	
	@EventHandler
	public void refresh(UpdateEvent e) {
		// Only the per-second update rebuilds the entries.
		if(e.getUpdateTime() != UpdateTime.SEC) return;
		refresh();
	}
	
}
