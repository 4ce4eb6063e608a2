/*
 * Abstract time-selection menu tied to the announcer context, passing a fixed label and a true
 * flag upward.
 */
package me.LannoRen.Announcer;

import me.LannoRen.tplv29.gui.list.SetTimeMenu;

import org.bukkit.entity.Player;

public abstract class SetDelayMenu extends SetTimeMenu {

    public SetDelayMenu(Player p) {
        super(p, Announcer.tc, "Message won't be sent automatic", true);
    }
}
