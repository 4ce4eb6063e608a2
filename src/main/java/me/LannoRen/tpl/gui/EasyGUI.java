/*
 * A GUI whose title, size and named items come from GUIContents, with helpers that wrap an item
 * and its action into a Button at a chosen slot.
 */
package me.LannoRen.tpl.gui;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.gui.item.Button;
import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;
import me.LannoRen.tpl.stylefile.GUIContents;

import org.bukkit.entity.Player;

/**
 * A GUI built from GUIContents
 * It can be used everywhere to re-use guis
 */
public abstract class EasyGUI extends GUI {
    private GUIContents guiContents;
    private TechClass tc;

    public EasyGUI(Player player, GUIContents guiContents, TechClass tc) {
        super(player, guiContents.title(), guiContents.size(), tc);
        this.guiContents = guiContents;
        this.tc = tc;
    }

    /**
     * ConfigKeyFramedItem is the item from the .yml file
     */
    public ConfigKeyFramedItem getItem(String itemName) {
        // Linear search that returns the first item with a matching name.
        for(ConfigKeyFramedItem item : guiContents.items()) {
            if (item.getItemName().equals(itemName)) {
                return item;
            }
        }
        // With no match, a message naming the item and GUI title is logged and null is returned,
        // so callers must check for null.
        tc.log("§cEasyGUI -> Can't find item " + itemName + " in " + guiContents.title());
        return null;
    }

    @Override
    public void setButton(Button button, int slot) {
        super.setButton(button, slot);
    }

    public void addButton(Button button) {
        // Always uses slot 0.
        super.setButton(button, 0);
    }

    public void putButton(ConstructableItem constructableItem, Action action) {
        int slot = 0;
        // Locatable items use their own slot, and any other item falls back to slot 0.
        if(constructableItem instanceof Locatable) {
            slot = ((Locatable) constructableItem).getSlot();
        }
        setButton(constructableItem, action, slot);
    }

    public void setButton(ConstructableItem item, Action runnable, int slot) {
        super.setButton(new Button(item, runnable), slot);
    }
}
