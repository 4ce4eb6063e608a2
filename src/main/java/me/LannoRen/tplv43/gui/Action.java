/*
 * Callback a button runs with the clicking player and the kind of click.
 */
package me.LannoRen.tplv43.gui;

import org.bukkit.entity.Player;

public interface Action {

    void run(Player p, ActionType clickType);

}
