/*
 * Kinds of click passed, with the player, to an Action's run.
 */
package me.LannoRen.tplv21.gui;

public enum ActionType {	
	
	RIGHT_CLICK,
	LEFT_CLICK,
	MIDDLE_CLICK,
	Q;
	
}
