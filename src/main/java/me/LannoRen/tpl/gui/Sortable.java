/*
 * Supplies an integer sort key for an object.
 */
package me.LannoRen.tpl.gui;

public interface Sortable {
    int getSortId();
}
