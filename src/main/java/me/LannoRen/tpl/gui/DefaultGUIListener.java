/*
 * Implements every GUIListener hook by returning false, so a subclass overrides only the hooks it
 * needs.
 */
package me.LannoRen.tpl.gui;

import me.LannoRen.tpl.gui.event.ImportEvent;
import me.LannoRen.tpl.gui.item.CustomItem;

import org.bukkit.inventory.ItemStack;

/**
 * GUIListener that returns false everywhere, so only the needed methods have to be overridden
 */
public class DefaultGUIListener implements GUIListener {

    /**
     * False here for any item, source and slot; subclasses that need a different answer must
     * override it.
     */
    @Override
    public boolean isMovable(InventoryType fromType, CustomItem customItem, int fromSlot) {
        return false;
    }

    @Override
    public boolean onItemDrag(CustomItem item, int fromSlot, int toSlot) {
        return false;
    }

    @Override
    public boolean onItemImport(ImportEvent importEvent) {
        return false;
    }

    @Override
    public boolean onItemExport(ItemStack itemStack, int slot) {
        return false;
    }


}
