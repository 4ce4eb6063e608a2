// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.inventory;

/** Whatever an inventory belongs to. */
public interface InventoryHolder {
}
