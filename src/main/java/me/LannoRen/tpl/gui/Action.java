/*
 * Callback run for a player along with the kind of click that caused it.
 */
package me.LannoRen.tpl.gui;

import org.bukkit.entity.Player;

public interface Action {
    void run(Player p, ActionType actionType);
}
