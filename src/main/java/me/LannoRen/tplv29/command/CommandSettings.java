/*
 * Holder for a command's settings as read back from the commands file, with getters only. The
 * interpreter uses the name, aliases and permission, and the command base checks enabled.
 */
package me.LannoRen.tplv29.command;

public class CommandSettings {
    private boolean enabled;
    private String command;
    private String permission;
    private String[] aliases;

    public CommandSettings(boolean enabled, String command, String permission, String[] aliases) {
        this.enabled = enabled;
        this.command = command;
        this.permission = permission;
        this.aliases = aliases;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCommand() {
        return command;
    }

    public String getPermission() {
        return permission;
    }

    public String[] getAliases() { return aliases; }
}
