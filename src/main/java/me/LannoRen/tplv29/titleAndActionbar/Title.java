package me.LannoRen.tplv29.titleAndActionbar;

import org.bukkit.entity.Player;

/**
 * Shows or clears the big title and subtitle on a player's screen. Times are in ticks.
 */
public class Title {

    public static void sendFullTitle(Player p, int fadeIn, int stay, int fadeOut, String upper, String lower) {
        p.sendTitle(upper, lower, fadeIn, stay, fadeOut);
    }

    public static void clearTitle(Player p) {
        p.resetTitle();
    }
}
