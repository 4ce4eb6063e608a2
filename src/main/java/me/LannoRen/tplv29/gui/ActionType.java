/*
 * The kinds of input passed to an Action: three mouse clicks and Q.
 */
package me.LannoRen.tplv29.gui;

public enum ActionType {
	
	RIGHT_CLICK,
	LEFT_CLICK,
	MIDDLE_CLICK,
	Q;

}
