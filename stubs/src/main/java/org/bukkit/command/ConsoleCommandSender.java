// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.command;

import org.bukkit.Server;

/** The server console: its messages are the console log. */
public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[Console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
