package me.LannoRen.tplv32.gui;

/**
 * Click kinds handed to an Action when a button is clicked.
 */
public enum ActionType {
	
	/**
	 * Right click
	 */
	RIGHT_CLICK, 
	
	/**
	 * Left click
	 */
	LEFT_CLICK, 
	
	/**
	 * Middle click
	 */
	MIDDLE_CLICK, 
	
	/** Q
	 * 
	 */
	Q
	
}
