/*
 * Callback run with the clicking player and the kind of click.
 */
package me.LannoRen.tplv41.gui;

import org.bukkit.entity.Player;

public interface Action {

    void run(Player p, ActionType type);
}
