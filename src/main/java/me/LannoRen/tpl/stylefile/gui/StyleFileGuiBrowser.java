/*
 * Lists every GUI in the style file as a searchable browser. loadObjects turns each GUI name into
 * a Searchable, and forEach turns a name into a button. That button is built from the Entry
 * template and filled with the GUI's name, title, size and item count. The Back button reopens
 * StyleFileOverview and passes on the outer back callback, so the overview's own Back still leads
 * out.
 */
package me.LannoRen.tpl.stylefile.gui;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.Callback;
import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.gui.Action;
import me.LannoRen.tpl.gui.ActionType;
import me.LannoRen.tpl.gui.ConstructableItem;
import me.LannoRen.tpl.gui.ICustomizer;
import me.LannoRen.tpl.gui.browser.BrowserGUI;
import me.LannoRen.tpl.gui.browser.Searchable;
import me.LannoRen.tpl.gui.item.Button;
import me.LannoRen.tpl.gui.item.CustomItem;
import me.LannoRen.tpl.stylefile.GUIContents;

import org.bukkit.entity.Player;

public class StyleFileGuiBrowser extends BrowserGUI<String> {

	public StyleFileGuiBrowser(Player player, TechClass tc, Callback<Player> back) {
		super(player, tc.getStyleFile().getGUI("StyleFileGuiBrowser"), tc);
		// The outer back is not run directly; it is handed to the rebuilt overview for that menu's
		// Back button.
		setBack(new Callback<Player>() {
			@Override
			public void run(Player p) {
				new StyleFileOverview(player, tc, back);
			}
		});
		refresh();
		openGUI();
	}

	@Override
	public ArrayList<Searchable<String>> loadObjects() {
		ArrayList<Searchable<String>> objects = new ArrayList<>();
		// Each name is passed as both arguments, so the object carries the same name twice.
		for(String name : tc.getStyleFile().getGUINames())
			objects.add(new Searchable<String>(name, name));
		return objects;
	}

	@Override
	public Button forEach(String name) {
		// Looked up once and kept final, because the customizer below reads it again.
		final GUIContents guiContents = tc.getStyleFile().getGUI(name);
		HashMap<String, String> placeholders = new HashMap<>();
			placeholders.put("{Name}", name);
			placeholders.put("{Title}", guiContents.title());
			placeholders.put("{Size}", guiContents.size() + "");
			// Counts the entries from items(), which for a BrowserGUIContents includes its five
			// fixed buttons. The browser's own layout, for example, reports 6: five buttons plus
			// Entry.
			placeholders.put("{ItemAmount}", guiContents.items().length + "");
		ConstructableItem item = getItem("Entry");
			item.setPlaceholders(placeholders);
			item.setCustomizer(new ICustomizer<CustomItem>() {
				@Override
				public CustomItem customize(CustomItem customItem) {
					// Stack size shows how many items the GUI has
					customItem.setAmount(guiContents.items().length);
					return customItem;
				}
			});
		return new Button(item, new Action() {
			@Override
			public void run(Player p, ActionType type) {
			}
		});
	}

	@Override
	public void loadAdditionalButtons() {}

}
