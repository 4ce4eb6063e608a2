/*
 * Builds the style-file editor's main menu and supplies the layouts for it and for the GUI
 * browser. The constructor looks up the StyleFileOverview layout, binds the Messages, Dialogs,
 * Guis and Back items to actions by their keys, and opens the view. Guis opens StyleFileGuiBrowser
 * and Back runs the caller's callback. getStyleFileGUIs returns the two layouts under the names
 * those constructors pass to getGUI. getEditButton gives other menus a StyleFile-keyed button that
 * leads here.
 */
package me.LannoRen.tpl.stylefile.gui;

import java.util.HashMap;

import me.LannoRen.tpl.Callback;
import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.gui.Action;
import me.LannoRen.tpl.gui.ActionType;
import me.LannoRen.tpl.gui.EasyGUI;
import me.LannoRen.tpl.gui.animations.amount.StaticAmount;
import me.LannoRen.tpl.gui.animations.custommaterial.StaticMaterial;
import me.LannoRen.tpl.gui.animations.lore.StaticLore;
import me.LannoRen.tpl.gui.animations.name.StaticName;
import me.LannoRen.tpl.gui.animations.name.WaveEffectName;
import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;
import me.LannoRen.tpl.gui.item.CustomMaterial;
import me.LannoRen.tpl.stylefile.GUIContents;
import me.LannoRen.tpl.stylefile.content.BrowserGUIContents;
import me.LannoRen.tpl.stylefile.content.CommonGUIButtons;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class StyleFileOverview extends EasyGUI {
	
	public StyleFileOverview(Player player, TechClass tc, Callback<Player> back) {
		super(player, tc.getStyleFile().getGUI("StyleFileOverview"), tc);
		putButton(getItem("Messages"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
			}
		});
		putButton(getItem("Dialogs"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
			}
		});
		putButton(getItem("Guis"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Passes the outer back, not this menu, because the browser's own Back rebuilds an
				// overview from it.
				new StyleFileGuiBrowser(p, tc, back);
			}
		});
		putButton(getItem("Back"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Runs the callback from whoever opened the overview, sending the player back
				// there.
				back.run(p);
			}
		});
		openGUI();
	}
	
	/**
	 * Returns a new item under the key StyleFile at the slot the host menu chooses.
	 */
	public static ConfigKeyFramedItem getEditButton(int slot) {
		return new ConfigKeyFramedItem("StyleFile", slot,
				new WaveEffectName("Customize", "§6", "§7", 1), new StaticMaterial(new CustomMaterial(Material.BOOK_AND_QUILL)), new StaticAmount(1),
				new StaticLore("§7Click to open Stylefile Editor"));
	}
	
	/**
	 * The map keys equal the names the StyleFileOverview and StyleFileGuiBrowser constructors pass
	 * to getGUI.
	 */
	public static HashMap<String, GUIContents> getStyleFileGUIs() {
		HashMap<String, GUIContents> contents = new HashMap<>();
		contents.put("StyleFileOverview", new GUIContents() {
			@Override
			public String title() {
				return "Style File > Overview";
			}
			@Override
			public int size() {
				return 45;
			}
			@Override
			public ConfigKeyFramedItem[] items() {
				// These keys must match the getItem lookups in the constructor (Guis, Dialogs,
				// Messages, Back), or a button would have no item.
				return new ConfigKeyFramedItem[] {
					new ConfigKeyFramedItem("Guis", 11,
							new WaveEffectName("GUI's", "§6", "§e", 1), new StaticMaterial(new CustomMaterial(Material.STAINED_GLASS_PANE, (byte)15)), new StaticAmount(1),
							new StaticLore("§7Click to edit §aGUI Settings")
									),
					new ConfigKeyFramedItem("Dialogs", 17,
							new WaveEffectName("Dialogs", "§6", "§e", 1), new StaticMaterial(new CustomMaterial(Material.STAINED_GLASS_PANE, (byte)11)), new StaticAmount(1),
							new StaticLore("§7Click to edit §aDialog Settings")
									),
					new ConfigKeyFramedItem("Messages", 23,
							new WaveEffectName("Messages", "§6", "§e", 1), new StaticMaterial(new CustomMaterial(Material.STAINED_GLASS_PANE, (byte)5)), new StaticAmount(1),
							new StaticLore("§7Click to edit §aMessage Settings")
									),
					CommonGUIButtons.getBackButton(41)
				};
			}
		});
		// Only browserContents and title are given here. The 54-slot size and the paging, search
		// and back buttons come from BrowserGUIContents, with Back at slot 50.
		contents.put("StyleFileGuiBrowser", new BrowserGUIContents() {
			@Override
			public ConfigKeyFramedItem[] browserContents() {
				// Entry is the template that forEach in StyleFileGuiBrowser fills for each GUI.
				// Its placeholders match the keys set there.
				return new ConfigKeyFramedItem[] {
					new ConfigKeyFramedItem("Entry", 0,
							new StaticName("§a§l{Name}"), new StaticMaterial(new CustomMaterial(Material.STAINED_GLASS_PANE)), new StaticAmount(1),
							new StaticLore("§7Click to open", "", "§7Title:", "§f{Title}", "", "§7Slot Amount: §e{Size}", "§7Item Amount: §e{ItemAmount}")
									)
				};
			}
			@Override
			public String title() {
				return "Stylefile > GUI's";
			}
		});
		return contents;
	}

}
