// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.plugin;

/** A plug-in loaded by the server. */
public interface Plugin {
    PluginDescriptionFile getDescription();

    void onEnable();

    void onDisable();
}
