// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.event;

/** Something that happened on the server, handed to the listeners that take its class. */
public abstract class Event {
    public abstract HandlerList getHandlers();
}
