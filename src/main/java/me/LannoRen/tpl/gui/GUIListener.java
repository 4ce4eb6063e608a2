package me.LannoRen.tpl.gui;

import me.LannoRen.tpl.gui.event.ImportEvent;
import me.LannoRen.tpl.gui.item.CustomItem;

import org.bukkit.inventory.ItemStack;

/**
 * Main Listener for some GUI stuff
 */
public interface GUIListener {
    /**
     * If the item is movable or not
     */
    boolean isMovable(InventoryType fromType, CustomItem item, int fromSlot);
    /**
     * If the item is dragged from one slot to another
     */
    boolean onItemDrag(CustomItem item, int fromSlot, int toSlot);
    /**
     * If the item has to be imported
     */
    boolean onItemImport(ImportEvent importEvent);
    /**
     * If the item has to be exported
     */
    boolean onItemExport(ItemStack itemStack, int slot);
}
