// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit;

/** A place in a world; the stand-in has no world, so it carries nothing. */
public class Location {
}
