/*
 * Code-side defaults for a command: its name, its aliases (empty at first) and its permission.
 * These values seed the commands file, and the setters return this so calls can be chained.
 */
package me.LannoRen.tplv29.command;

import java.util.ArrayList;

public class CommandOptions {
    private String command;
    private ArrayList<String> aliases;
    private String permission;

    public CommandOptions(String command) {
        this.command = command;
        this.aliases = new ArrayList<>();
        // The interpreter treats "None" as meaning no permission is required.
        this.permission = "None";
    }

    public CommandOptions addAlias(String alias) {
        aliases.add(alias);
        return this;
    }

    public CommandOptions addPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getCommand() {
        return command;
    }

    public ArrayList<String> getAliases() {
        return aliases;
    }

    public String getPermission() {
        return permission;
    }
}
