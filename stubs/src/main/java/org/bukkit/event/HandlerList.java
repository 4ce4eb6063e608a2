// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.event;

import org.bukkit.Bukkit;

/** The listeners of an event class; unregisterAll takes a listener off every event. */
public class HandlerList {
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregister(listener);
    }
}
