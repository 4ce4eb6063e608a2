/*
 * Shows materials as clickable buttons and passes the one a player picks to the subclass through
 * choosen. getObjects keeps only the supported materials whose item an inventory actually holds,
 * sorted by human-readable name. getButton turns each into an Entry item whose click calls
 * choosen. The constructor fills {Title}, stores the back callback, then refreshes and opens, so
 * the list is built before any subclass constructor body runs.
 */
package me.LannoRen.tplv50.gui.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import me.LannoRen.tplv50.Callback;
import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.Tools;
import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.animatedString.AnimatedString;
import me.LannoRen.tplv50.gui.Action;
import me.LannoRen.tplv50.gui.ActionType;
import me.LannoRen.tplv50.gui.BrowserGUI;
import me.LannoRen.tplv50.gui.ButtonStyle;
import me.LannoRen.tplv50.gui.CustomItem;
import me.LannoRen.tplv50.gui.SimpleItem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class MaterialChooser extends BrowserGUI<XMaterial> {

	public MaterialChooser(Player p, String title, Callback<Player> back, TechClass tc) {
		super(p, tc, "MaterialChooser", title);
		setTitle(getTitle().replace("{Title}", title));

		setBack(back);
		refresh();
		openGUI();
	}
	
	public abstract void choosen(Player p, XMaterial material);
	
	@Override
	public XMaterial[] getObjects() {
		ArrayList<XMaterial> xmaterials = new ArrayList<>();
		// A holderless 9-slot inventory probes each material: if the parsed item does not stay in
		// slot 0 it reads back null and is skipped, and kept items are cleared so every probe
		// starts with an empty slot.
		Inventory inv = Bukkit.createInventory(null, 9, "Testing");
	    for(XMaterial xmaterial : XMaterial.itemsSupported()) {
	    	inv.setItem(0, xmaterial.parseItem());
	    	if(inv.getItem(0) != null) {
	    		inv.setItem(0, null);
	    		xmaterials.add(xmaterial);
	    	}
	    }
	    XMaterial[] array = xmaterials.toArray(new XMaterial[xmaterials.size()]);
    	// String.compareTo on the human names gives case-sensitive lexicographic order.
    	Arrays.sort(array, new Comparator<XMaterial>() {
			@Override
			public int compare(XMaterial o1, XMaterial o2) {
				return o1.getHumanName().compareTo(o2.getHumanName());
			}
    	});
    	return array;
	}

	@Override
	public SimpleItem getButton(final XMaterial material) {
		// material is final, so each button's click action captures the material that button
		// shows, and {Name} comes from the enum name.
		CustomItem item = getItem("Entry");
		item.material(material);
		return new SimpleItem(item.replace("{Name}", Tools.getEnumName(material)), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				choosen(p, material);
			}
		});
	}

	@Override
	public ButtonStyle[] getButtonStyles() {
		return new ButtonStyle[]{new ButtonStyle("Entry").title(AnimatedString.waving("§a", "§f", 2, "{Name}")).lore("§bClick §7to choose")};
	}
}
