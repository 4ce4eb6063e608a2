/*
 * Describes one configured GUI slot: an internal name, the item to show, an optional name title
 * and the slot index. The builder methods change the wrapped item or the fields in place and
 * return this for chaining. Button reads the item and title to build stacks, and EasyGUI hands out
 * clones of the loaded entries.
 */
package me.LannoRen.tplv41.gui;

import java.util.ArrayList;

import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.gui.animations.StaticTitle;
import me.LannoRen.tplv41.gui.animations.Title;

public class GUIItem {

    private String internalName;
    private CustomItem customItem;
    private Title title;
    private int slot;

    /**
     * Used only by clone, to copy every field including the internal name.
     */
    private GUIItem(String internalName, CustomItem customItem, Title title, int slot) {
        this.internalName = internalName;
        this.customItem = customItem;
        this.title = title;
        this.slot = slot;
    }

    public GUIItem(CustomItem customItem) {
        this.customItem = customItem;
        // Has no internal name; the item's current name becomes a fixed title.
        this.title = new StaticTitle(customItem.getName());
        this.slot = 0;
    }

    public GUIItem(String internalName, XMaterial material) {
        this.internalName = internalName;
        this.customItem = new CustomItem(material);
        // With no title, Button keeps the item's own name and its frame count stays 0.
        this.title = null;
        // Both public constructors put the item in slot 0 until slot() is called.
        this.slot = 0;
    }

    public GUIItem material(XMaterial material) {
        customItem.material(material);
        return this;
    }

    public GUIItem amount(int amount) {
        customItem.amount(amount);
        return this;
    }

    public GUIItem loreLine(String line) {
        customItem.loreLine(line);
        return this;
    }

    public GUIItem firstLoreLine(String line) {
        customItem.firstLoreLine(line);
        return this;
    }

    public GUIItem lore(ArrayList<String> lore) {
        customItem.lore(lore);
        return this;
    }

    public GUIItem lore(String[] lore) {
        customItem.lore(lore);
        return this;
    }

    public GUIItem loreLines(ArrayList<String> lore) {
        customItem.loreLines(lore);
        return this;
    }

    public GUIItem loreLines(String[] lore) {
        customItem.loreLines(lore);
        return this;
    }

    public GUIItem title(Title title) {
        this.title = title;
        return this;
    }

    public GUIItem slot(int slot) {
        this.slot = slot;
        return this;
    }

    public GUIItem skull(String url) {
        customItem.skull(url);
        return this;
    }

    public Title getTitle() {
        return title;
    }

    public int getSlot() {
        return slot;
    }

    public String getInternalName() {
        return internalName;
    }

    public CustomItem getCustomItem() {
        return customItem;
    }

    public GUIItem clone() {
        // The item is copied, but both copies share the same title object.
        return new GUIItem(internalName, customItem.clone(), title, slot);
    }

    /**
     * Compares serialized forms, and two missing titles count as equal. It overloads rather than
     * overrides Object.equals, so collections and hashing do not use it.
     */
    public boolean equals(GUIItem guiItem) {
        return this.internalName.equals(guiItem.getInternalName())
                && this.customItem.serialize().equals(guiItem.getCustomItem().serialize())
                && (this.title == null ? guiItem.getTitle() == null
                        : guiItem.getTitle() != null && this.title.serialize().equals(guiItem.getTitle().serialize()))
                && this.slot == guiItem.getSlot();
    }
}
