package me.LannoRen.tplv32.gui;

import org.bukkit.entity.Player;

/**
 * Called when a player clicks a button; the click kind arrives as type.
 */
public interface Action {
	
	/**
	 * runs a certain action
	 * @param p The player
	 * @param type What type of click
	 */
	void run(Player p, ActionType type);
	
}
