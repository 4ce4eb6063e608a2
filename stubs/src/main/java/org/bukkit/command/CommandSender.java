// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.command;

/** Anyone who can run commands and read messages. */
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String permission);
}
