// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.event.inventory;

/** The mouse button or key of a click; DROP is the Q key. */
public enum ClickType {
    LEFT, RIGHT, MIDDLE, DROP
}
