/*
 * Callback that runs when a player uses a GUI button, given the kind of input.
 */
package me.LannoRen.tplv29.gui;

import org.bukkit.entity.Player;

public interface Action {

	void run(Player p, ActionType actionType);

}
