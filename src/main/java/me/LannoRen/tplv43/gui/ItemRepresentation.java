/*
 * Supplies the item stack a slot shows right now, and compares representations.
 */
package me.LannoRen.tplv43.gui;

import org.bukkit.inventory.ItemStack;

public interface ItemRepresentation {

    ItemStack getCurrentItem();
    boolean equals(ItemRepresentation other);
}
