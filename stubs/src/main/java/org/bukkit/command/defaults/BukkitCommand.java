// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.command.defaults;

import java.util.List;

import org.bukkit.command.Command;

/** Base of commands that plug-ins register in the command map themselves. */
public abstract class BukkitCommand extends Command {
    protected BukkitCommand(String name, String description, String usageMessage, List<String> aliases) {
        super(name, description, usageMessage, aliases);
    }
}
