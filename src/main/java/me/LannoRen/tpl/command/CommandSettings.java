package me.LannoRen.tpl.command;

/**
 * Holds the values read from Commands.yml, which may differ from the CommandOptions given in code.
 */
public class CommandSettings {

    private boolean enabled;
    private String command;
    private String permission;
    private String[] aliases;

    /**
     * This will create the CommandSettings
     */
    public CommandSettings(boolean enabled, String command, String permission, String[] aliases) {
        this.enabled = enabled;
        this.command = command;
        this.permission = permission;
        this.aliases = aliases;
    }

    /**
     * Returns the enabled field.
     * @return The enabled field.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the correct command name.
     * @return The correct command name.
     */
    public String getCommand() {
        return command;
    }

    /**
     * Returns the permission to execute this command.
     * @return The permission.
     */
    public String getPermission() {
        return permission;
    }

    /**
     * Returns aliases.
     * @return The aliases.
     */
    public String[] getAliases() {
        return aliases;
    }
}
