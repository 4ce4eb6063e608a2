// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit;

/** Colour codes: the translation is handed on to the BungeeCord chat library. */
public final class ChatColor {
    private ChatColor() {
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }

    public static String stripColor(String input) {
        return net.md_5.bungee.api.ChatColor.stripColor(input);
    }
}
