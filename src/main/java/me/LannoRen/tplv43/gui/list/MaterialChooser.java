/*
 * Abstract chooser that lists materials as browser entries. getObjects keeps the item materials
 * that survive being placed in an inventory and sorts them by human-readable name. getButton turns
 * each one into an Entry button named after the material, and a click passes the player and that
 * material to the subclass's choosen. The constructor sets the title and back callback before it
 * refreshes and opens, so a subclass gets a filled, open GUI.
 */
package me.LannoRen.tplv43.gui.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import me.LannoRen.tplv43.Callback;
import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.Tools;
import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.AnimatedString;
import me.LannoRen.tplv43.gui.Action;
import me.LannoRen.tplv43.gui.ActionType;
import me.LannoRen.tplv43.gui.BrowserGUI;
import me.LannoRen.tplv43.gui.Button;
import me.LannoRen.tplv43.gui.ButtonStyle;
import me.LannoRen.tplv43.gui.CustomItem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class MaterialChooser extends BrowserGUI<XMaterial> {

    public MaterialChooser(Player player, String title, Callback<Player> back, TechClass tc) {
        super(player, tc, "MaterialChooser", title);
        // Any {Title} placeholder in the current title is replaced with the passed title; a title
        // without the placeholder stays as it is.
        setTitle(this.getTitle().replace("{Title}", title));
        setBack(back);
        this.refresh();
        this.openGUI();
    }

    @Override
    public XMaterial[] getObjects() {
        ArrayList<XMaterial> materials = new ArrayList<>();
        // Test inventory: only materials that can be placed in it as an item are offered
        Inventory inv = Bukkit.createInventory(null, 9, "Testing");
        // Each material is put into slot 0 and read back; when the read gives null the material is
        // skipped, otherwise the slot is emptied again so the next check starts from an empty
        // slot.
        for(XMaterial all : XMaterial.itemsSupported()) {
            inv.setItem(0, all.parseItem());
            if(inv.getItem(0) == null) {
                continue;
            }
            inv.setItem(0, null);
            materials.add(all);
        }
        XMaterial[] array = materials.toArray(new XMaterial[materials.size()]);

        // Sorting ascending by human name lists the entries alphabetically rather than in enum
        // order.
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
        CustomItem item = getItem("Entry");
        item.material(material);
        // The action captures the material, so each button reports its own material to choosen.
        return new Button(item.replace("{Name}", Tools.getEnumName(material)), new Action() {

            @Override
            public void run(Player p, ActionType type) {
                choosen(p, material);
            }
        });
    }

    @Override
    public ButtonStyle[] getButtonStyles() {
        return new ButtonStyle[] {
            new ButtonStyle("Entry")
                .title(AnimatedString.waving("§a", "§f", 2, "{Name}"))
                .lore("§bClick §7to choose")
        };
    }

    public abstract void choosen(Player p, XMaterial material);
}
