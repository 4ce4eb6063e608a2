package me.LannoRen.tpl.command;

import java.util.ArrayList;

/**
 * This will store the basic information required to setup the Basecommand correctly.
 */
public class CommandOptions {

    private String command;
    private ArrayList<String> helpPage;
    private ArrayList<String> aliases;
    private String permission;

    /**
     * This will create the Options Object with all the require variables.
     * @param command The name of the command. ex.: /command
     */
    public CommandOptions(String command) {
        // The default help line and the permission "None" are used when nothing else is set, so a
        // missing permission means no check.
        this.command = command;
        this.helpPage   = new ArrayList<>();
        this.helpPage.add("§7There is no help available for §e/"+command);
        this.aliases    = new ArrayList<>();
        this.permission = "None";
    }

    /**
     * This will add the helppage.
     * @param page The lines for the help page from line 0.
     * @return Returns the CommandOptions Object.
     */
    public CommandOptions addHelpPage(ArrayList<String> page) {
        // This replaces the whole help page, including the default line, and keeps the list by
        // reference.
        this.helpPage = page;
        return this;
    }

    /**
     * This will add a alias.
     * @param text ex.: /abc - alias -> abc, will also register it.
     * @return Returns the CommandOptions Object.
     */
    public CommandOptions addAlias(String text) {
        // Aliases given here only seed Commands.yml; once the file has an aliases entry, later
        // changes here are not read.
        aliases.add(text);
        return this;
    }

    /**
     * This will set the permission the command will it have.
     * @param text The permission.
     * @return Returns the CommandOptions Object.
     */
    public CommandOptions addPermission(String text) {
        // The value is written to Commands.yml as a default only, so an existing file entry wins.
        this.permission = text;
        return this;
    }

    /**
     * Returns the command by name.
     * @return The command by name.
     */
    public String getCommand() {
        return command;
    }

    /**
     * Returns the help page.
     * @return The help page.
     */
    public ArrayList<String> getHelpPage() {
        return helpPage;
    }

    /**
     * Returns the aliases.
     * @return The aliases.
     */
    public ArrayList<String> getAliases() {
        return aliases;
    }

    /**
     * Returns the permission to execute the command.
     * @return The permission.
     */
    public String getPermission() {
        return permission;
    }
}
