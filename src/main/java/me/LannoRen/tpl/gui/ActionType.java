/*
 * Kinds of mouse click handed to an Action.
 */
package me.LannoRen.tpl.gui;

public enum ActionType {
    RIGHT_CLICK, LEFT_CLICK, MIDDLE_CLICK
}
