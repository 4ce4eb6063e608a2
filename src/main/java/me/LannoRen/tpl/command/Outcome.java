package me.LannoRen.tpl.command;

/**
 * This will tell TPL what happened in the command.
 */
public enum Outcome {

    /**
     * This will tell the CommandSender that he has not enough permissions.
     */
    NO_PERMISSION,

    /**
     * This will cause the Plugin to send a nice help page.
     */
    INVALID_ARGUMENTS,

    /**
     * This will print not supported.
     */
    NOT_SUPPORTED,

    /**
     * This will print the HelpPage.
     */
    PRINT_HELPPAGE,

    /**
     * This may print a custom message.
     */
    FAILURE,

    /**
     * This means everything was perfect.
     */
    SUCCESS
}
