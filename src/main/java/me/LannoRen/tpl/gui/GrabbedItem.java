/*
 * Records where a grabbed item came from: the inventory type, the slot and the item. When it was
 * built from a Button it also keeps that Button.
 */
package me.LannoRen.tpl.gui;

import me.LannoRen.tpl.gui.item.Button;

public class GrabbedItem {
    private InventoryType fromType;
    private int fromSlot;
    private ConstructableItem customItem;
    /**
     * Stays null when the item-only constructor is used.
     */
    private Button button;
    
    public GrabbedItem(InventoryType fromType, int fromSlot, ConstructableItem customItem) {
        this.fromType = fromType;
        this.fromSlot = fromSlot;
        this.customItem = customItem;
    }

    public GrabbedItem(InventoryType fromType, int fromSlot, Button button) {
        this.fromType = fromType;
        this.fromSlot = fromSlot;
        // Taken from the Button, so getCustomItem works for both constructors.
        this.customItem = button.getItem();
        this.button = button;
    }

    public InventoryType getFromType() {
        return fromType;
    }

    public int getFromSlot() {
        return fromSlot;
    }

    public ConstructableItem getCustomItem() {
        return customItem;
    }

    public Button getButton() {
        return button;
    }
}
