/*
 * Paged, searchable menu of the lines of one message, where a player adds, edits, deletes or
 * centers lines. Each change goes through Line or Message, which persist it, and the menu then
 * calls refresh so its entries are rebuilt from storage; after a chat dialog it also reopens the
 * menu. The back action returns to the message's edit view.
 */
package me.LannoRen.Announcer;

import java.util.ArrayList;

import me.LannoRen.tplv29.Callback;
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

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class LineBrowser extends BrowserGUI<Line> {

	private Message message;

	public LineBrowser(Player p, Message message) {
		super(p, Announcer.tc, "LineBrowser", "Message > Lines");
		this.message=message;
		
		setBack(new Callback<Player>() {
			@Override
			public void run(Player o) {
				new MessageView(o, message);
			}
		});
		
		putButton(new Button(getItem("Add"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// The new line gets the next global id and is stored before refresh rebuilds the
				// list.
				new EasyDialog(p, Announcer.tc, "AddLine", "§bAdd Line", "§7Type in the line in Chat", "") {
					@Override
					public boolean onResult(String result) {
						message.addLine(result);
						LineBrowser.this.refresh();
						LineBrowser.this.openGUI();
						return true;
					}
				};
			}
		}));
		
		refresh();
		openGUI();
		
	}

	@Override
	public ArrayList<Searchable<Line>> getSearchables() {
		
		ArrayList<Searchable<Line>> searchables = new ArrayList<>();
		
		// The second argument is 99999 minus the id, so it falls as ids rise: id 3 gives 99996, id
		// 10 gives 99989.
		for(Line all : message.getLines()) searchables.add(new Searchable<>(all, 99999-all.getId(), all.getMessage()));
		
		return searchables;
		
	}

	@Override
	public Button getButton(Line line) {
		// The entry title shows the line's printable text without player placeholders, since no
		// player is given here.
		return new Button(getItem("Entry"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Left click edits through a chat dialog, right click deletes and Q flips
				// centering; other click types do nothing.
				if(type == ActionType.LEFT_CLICK) {
					new EasyDialog(p, Announcer.tc, "Edit", "§bEdit Message", "§7Type in the message in Chat", "") {
						@Override
						public boolean onResult(String result) {
							line.setMessage(result);
							LineBrowser.this.refresh();
							LineBrowser.this.openGUI();
							return true;
						}
					};
				}
				if(type == ActionType.RIGHT_CLICK) {
					line.remove();
					refresh();
				}
				if(type == ActionType.Q) {
					line.setCentered(!line.isCentered());
					refresh();
				}
			}
		}).addPlaceholder("{Text}", line.getPrintableText());
	}

	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
			new GUIItem("Entry", new CustomMaterial(Material.PAPER)).title(new StaticTitle("{Text}"))
					.lore(new String[] {"§bLeft Click §7to edit", "§bHover §7+ §bQ §7to center", "§bRight Click §7to delete"}),
			new GUIItem("Add", new CustomMaterial(Material.ANVIL)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Add Line"))
					.loreLine("§7Click to add a line").slot(53)
		};
	}
	
}
