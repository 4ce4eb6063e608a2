/*
 * Shows every announcer message as a clickable paper item in a paged browser, plus Add and
 * Settings buttons, and opens itself for the given player on construction. The base browser asks
 * getObjects for the messages and getButton for each one, and getButton fills the templates from
 * getDefaultGUIItems with per-message placeholders such as the countdown to the next send.
 * Clicking a message opens its MessageView, and the once-a-second update event re-renders the
 * items so the countdown keeps ticking.
 */
package me.LannoRen.Announcer.gui;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.Announcer.storage.Line;
import me.LannoRen.Announcer.storage.Message;
import me.LannoRen.tplv32.Tools;
import me.LannoRen.tplv32.dialog.EasyDialog;
import me.LannoRen.tplv32.gui.Action;
import me.LannoRen.tplv32.gui.ActionType;
import me.LannoRen.tplv32.gui.BrowserGUI;
import me.LannoRen.tplv32.gui.Button;
import me.LannoRen.tplv32.gui.CustomMaterial;
import me.LannoRen.tplv32.gui.GUIItem;
import me.LannoRen.tplv32.gui.animations.FlashingTitle;
import me.LannoRen.tplv32.gui.animations.StaticTitle;
import me.LannoRen.tplv32.gui.animations.WaveEffectTitle;
import me.LannoRen.tplv32.task.UpdateEvent;
import me.LannoRen.tplv32.task.UpdateTime;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class Overview extends BrowserGUI<Message> {
	
	public Overview(Player p) {
		super(p, Announcer.tc, "Overview", "Parrot Announcer v{Version}");
		
		putButton(new Button(getItem("Add"), new Action() {
			public void run(Player p, ActionType type) {
				// Adding takes two steps: the chat dialog collects the text, then SetDelayMenu
				// asks for the interval, and only its confirm stores the message and reopens a
				// fresh Overview so the new entry shows.
				new EasyDialog(p, Announcer.tc, "AddMessage", "§bAdd Message", "§7Type in the message in Chat", "") {
					public boolean onResult(String result) {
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
			public void run(Player p, ActionType type) {
				new SettingsGUI(p);
				
			}
			
		}));
				
		// The configured title holds a literal {Version} token, which is replaced here with the
		// plugin version before the first render.
		setTitle(getTitle().replace("{Version}", Announcer.tc.getVersion()));
		
		refresh();
		openGUI();
		
	}
	
	@Override
	public Message[] getObjects() {
		return Announcer.getMessages();
		
	}
	
	@Override
	public Button getButton(final Message m) {
		Line[] lines = m.getLines();
		
		HashMap<String, String> placeholders = new HashMap<String, String>();
		placeholders.put("{Id}", m.getId()+"");
		placeholders.put("{Permission}", m.hasPermission() ? m.getPermission() : "§cNone");
		placeholders.put("{Delay}", Tools.getTimeString(m.getDelay()));

		// seconds remaining until the next scheduled announcement
		long next = (m.getLastAnnouncement()-System.currentTimeMillis())/1000l;
		// Adds the interval to the signed seconds since the last send; e.g. a delay of 60 and a
		// last send 15 seconds ago give next -15 and timeLeft 45. Integer division truncates
		// toward zero, so 15.9 seconds elapsed still counts as 15.
		long timeLeft = m.getDelay()+next;
		
		// Only an exact zero shows Sending...; a negative value after the interval has passed is
		// still formatted as a time.
		placeholders.put("{Time}", (timeLeft == 0 ? "Sending..." : Tools.getTimeString(Math.round(timeLeft))));
		
		// A zero delay means manual sending only, so both schedule placeholders are overwritten
		// after the countdown was computed.
		if(m.getDelay() == 0) {
			placeholders.put("{Delay}", "§cOff - Manual Send Only");
			placeholders.put("{Time}", "§cMessage won't be sent automatically");
			
		}
		
		GUIItem item;
		
		// Exactly one line puts its text in the title; any other count, including zero, uses the
		// Multi template with every line listed above the template lore.
		if(lines.length == 1) {
			item = this.getItem("Single");
			placeholders.put("{Message}", m.getLines()[0].getPrintableText());
			
		}else {
			item = this.getItem("Multi");
			ArrayList<String> lore = new ArrayList<>();
			
			for(Line all : lines)lore.add(all.getPrintableText());
			
			lore.addAll(item.getCustomItem().getLore());
			item.lore(lore);
			
		}
		

		return new Button(item, new Action() {
			public void run(Player p, ActionType type) {
				new MessageView(p, m);
				
			}
			
		}) .setPlaceholders(placeholders);
		
	}
	
	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
				
				new GUIItem("Single", new CustomMaterial(Material.PAPER))
					.title(new StaticTitle("{Message}"))
					.lore(new String[] {
							"§bClick §7to open", "",
							"§7ID: §e{Id}",
							"§7Permission: §c{Permission}",
							"§7Schedule: §e{Delay}", "",
							"§7Next announcement in:",
							"§c{Time}"
							
					}),
				
				new GUIItem("Multi", new CustomMaterial(Material.PAPER))
					.title(new WaveEffectTitle("§a§l", "§7§l", 3, "Messages:"))
					.lore(new String[] {
							"", "§bClick §7to open", "",
							"§7ID: §e{Id}",
							"§7Permission: §c{Permission}",
							"§7Schedule: §e{Delay}", "",
							"§7Next message in:",
							"§c{Time}"
					
					}),
				
				new GUIItem("Add", new CustomMaterial(Material.ANVIL))
					.title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Add"))
					.loreLine("§7Click to add message")
					.slot(53),
				
				new GUIItem("Settings", new CustomMaterial(Material.STONE_PICKAXE))
					.title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Settings"))
					.loreLine("§7Click to open the Settings")
					.slot(50)
				
		};
		
	}
	
	/**
	 * Reacts only to the once-per-second tick, rebuilding the buttons so {Time} counts down while
	 * the menu is open.
	 */
	@EventHandler
	public void refresh(UpdateEvent e) {
		if(e.getUpdateTime() != UpdateTime.SEC)return;
		refresh();
		
	}
	
}
