package me.LannoRen.tplv21.gui;

import org.bukkit.entity.Player;

/**
 * Run when a button is clicked, with the way it was clicked.
 */
public interface Action {

	/**
	 * Run method to give functionality to the action
	 * @param p Player clicked
	 * @param clickType Way clicked
	 */
	public void run(Player p, ActionType clickType);
	
}
