/*
 * Gives an object a fixed slot, and EasyGUI.putButton places Locatable items there.
 */
package me.LannoRen.tpl.gui;

public interface Locatable {
    int getSlot();
}
