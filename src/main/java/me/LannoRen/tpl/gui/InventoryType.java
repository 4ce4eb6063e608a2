/*
 * Marks which inventory an item came from, the GUI or the player's own.
 */
package me.LannoRen.tpl.gui;

public enum InventoryType {
    GUI, PLAYER
}
