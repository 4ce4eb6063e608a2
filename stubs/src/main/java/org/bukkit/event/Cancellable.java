// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.event;

/** An event a listener can stop. */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
