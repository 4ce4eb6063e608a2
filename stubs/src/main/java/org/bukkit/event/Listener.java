// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.event;

/** A class whose @EventHandler methods receive events. */
public interface Listener {
}
