/*
 * Supplies the shared layout for paged browser GUIs. It is a 54-slot inventory whose items() array
 * holds five fixed buttons first (Previous, Next, Search, CloseSearch, Back), then whatever the
 * subclass returns from browserContents. Subclasses supply only those entries and a title, as the
 * style-file browser in StyleFileOverview does.
 */
package me.LannoRen.tpl.stylefile.content;

import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.tpl.gui.animations.amount.StaticAmount;
import me.LannoRen.tpl.gui.animations.custommaterial.StaticMaterial;
import me.LannoRen.tpl.gui.animations.lore.StaticLore;
import me.LannoRen.tpl.gui.animations.name.FlashingName;
import me.LannoRen.tpl.gui.animations.name.WaveEffectName;
import me.LannoRen.tpl.gui.animations.name.ZoomEffectName;
import me.LannoRen.tpl.gui.browser.BrowserContents;
import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;
import me.LannoRen.tpl.gui.item.CustomMaterial;
import me.LannoRen.tpl.stylefile.GUIContents;

import org.bukkit.Material;

public abstract class BrowserGUIContents implements GUIContents, BrowserContents {

	@Override
	public int size() {
		return 54;
	}

	@Override
	public ConfigKeyFramedItem[] items() {
		// Each button pairs a config key with a slot and with name, material, amount and lore
		// animations; other code finds a button by passing its key to getItem.
		ConfigKeyFramedItem previous = new ConfigKeyFramedItem("Previous", 46,
				new FlashingName("Previous", "§b§l", "§7§l", 10, 3), new StaticMaterial(new CustomMaterial(Material.ARROW)), new StaticAmount(1),
				new StaticLore("&7Click to go to the §bprevios page"));
		ConfigKeyFramedItem next = new ConfigKeyFramedItem("Next", 54,
				new FlashingName("Next", "§b§l", "§7§l", 10, 3), new StaticMaterial(new CustomMaterial(Material.ARROW)), new StaticAmount(1),
				new StaticLore("&7Click to go to the §bnext page"));
		ConfigKeyFramedItem search = new ConfigKeyFramedItem("Search", 47,
				new ZoomEffectName("Search", "§a", 3), new StaticMaterial(new CustomMaterial(Material.COMPASS)), new StaticAmount(1),
				new StaticLore("&7Click to open the search dialog"));
		// Takes the same slot 47 as Search, so the two keys describe alternative buttons for one
		// slot.
		ConfigKeyFramedItem closeSearch = new ConfigKeyFramedItem("CloseSearch", 47,
				new WaveEffectName("Close Search", "§c§l", "§f", 3), new StaticMaterial(new CustomMaterial(Material.REDSTONE_BLOCK)), new StaticAmount(1),
				new StaticLore("&7Click to hide the search"));
		ConfigKeyFramedItem back = CommonGUIButtons.getBackButton(50);
		ArrayList<ConfigKeyFramedItem> items = new ArrayList<>();
		items.add(previous); items.add(next); items.add(search); items.add(closeSearch); items.add(back);
		// Subclass entries are appended after the fixed buttons, so indices 0 to 4 always hold
		// those five. An empty browserContents leaves an array of just five.
		items.addAll(new ArrayList<ConfigKeyFramedItem>(Arrays.asList(browserContents())));
		return items.toArray(new ConfigKeyFramedItem[items.size()]);
	}

}
