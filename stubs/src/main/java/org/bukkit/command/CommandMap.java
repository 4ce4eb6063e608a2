// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Command labels and aliases, and the running of a typed command line. */
public class CommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    /** Registers the name, fallbackPrefix:name and the aliases; labels already taken stay as they are. */
    public boolean register(String fallbackPrefix, Command command) {
        String label = command.getName().toLowerCase(Locale.ROOT);
        knownCommands.put(fallbackPrefix.toLowerCase(Locale.ROOT) + ":" + label, command);
        for (String alias : command.getAliases()) knownCommands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        return knownCommands.putIfAbsent(label, command) == null;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        Command command = knownCommands.get(parts[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            // Bukkit's command map only returns false for an unknown label; the message comes from
            // the server.
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }
}
