/*
 * Callback that receives the player and the kind of action they performed.
 */
package me.LannoRen.tplv50.gui;

import org.bukkit.entity.Player;

public interface Action {

	void run(Player p, ActionType actionType);

}
