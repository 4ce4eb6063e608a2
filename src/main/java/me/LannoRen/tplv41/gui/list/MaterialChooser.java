/*
 * Paged chooser listing each supported material that stays in an inventory slot, sorted by
 * human-readable name; clicking an entry passes that material to the subclass's choosen method.
 * The constructor fills the {Title} placeholder and sets the back callback, then builds and opens
 * the menu immediately.
 */
package me.LannoRen.tplv41.gui.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import me.LannoRen.tplv41.Callback;
import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.Tools;
import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.gui.Action;
import me.LannoRen.tplv41.gui.ActionType;
import me.LannoRen.tplv41.gui.BrowserGUI;
import me.LannoRen.tplv41.gui.Button;
import me.LannoRen.tplv41.gui.GUIItem;
import me.LannoRen.tplv41.gui.animations.FlashingTitle;
import me.LannoRen.tplv41.gui.animations.WaveEffectTitle;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class MaterialChooser extends BrowserGUI<XMaterial> {
	
	public MaterialChooser(Player player, String item, Callback<Player> back, TechClass tc) {
		super(player, tc, "MaterialChooser", item);
		
		setTitle(getTitle().replace("{Title}", item));
		setBack(back);
		
		refresh();
		openGUI();
	}
	
	@Override
	public XMaterial[] getObjects() {
		ArrayList<XMaterial> materials = new ArrayList<XMaterial>();
		
		// Scratch nine-slot inventory used only to test which materials can actually be held as
		// items.
		Inventory inv = Bukkit.createInventory(null, 9, "Testing");
		
		for (XMaterial all : XMaterial.itemsSupported()) {
			inv.setItem(0, all.parseItem());
			
			// Materials whose parsed item does not stay in the slot are skipped, and the slot is
			// emptied again so the next test starts clean.
			if (inv.getItem(0) != null) {
				inv.setItem(0, null);
				materials.add(all);
			}
		}
		
		XMaterial[] array = materials.toArray(new XMaterial[materials.size()]);
		
		Arrays.sort(array, new Comparator<XMaterial>() {

			@Override
			public int compare(XMaterial o1, XMaterial o2) {
				return o1.getHumanName().compareTo(o2.getHumanName());
			}
		});
		
		return array;
	}
	
	@Override
	public Button getButton(XMaterial material) {
		
		GUIItem item = getItem("Entry");
		// The styled Entry item keeps its configured title and lore, but its material is switched
		// to this one.
		item.material(material);
		
		HashMap<String, String> placeholders = new HashMap<String, String>();
		// Fills the {Name} placeholder that the Entry title's wave animation displays.
		placeholders.put("{Name}", Tools.getEnumName(material));
		
		return new Button(item, new Action() {
			
			@Override
			public void run(Player player, ActionType type) {
				choosen(player, material);
			}
		}).setPlaceholders(placeholders);
	}
	
	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
				new GUIItem("Entry", XMaterial.STONE).title(new WaveEffectTitle("§a", "§f", 2, "{Name}"))
						.lore(new String[] {"§bClick §7to choose"}),
				new GUIItem("Manual", XMaterial.NAME_TAG).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Manual"))
						.lore(new String[] {"§bClick §7to type in the id manually"})
						.slot(52) };
	}

	/**
	 * Called on click with the clicking player and the material that was picked.
	 */
	public abstract void choosen(Player player, XMaterial material);
	
}
