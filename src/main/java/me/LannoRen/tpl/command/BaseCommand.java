package me.LannoRen.tpl.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This Interface is required to build a Base command.
 * There you can already preset the /command.
 * It will for sure appear in your Commands.yml.
 */
public interface BaseCommand {

    /**
     * This is executed while the CommandSender is a player.
     * @param player The player reference of the sender.
     * @param args The array of arguments.
     * @return Returns an Outcome.
     */
    Outcome executePlayer(Player player, String[] args);

    /**
     * This is executed while the CommandSender is not a player, e.g. the console.
     * @param console The object reference of the sender.
     * @param args The array of arguments.
     * @return Returns an Outcome.
     */
    Outcome executeConsole(CommandSender console, String[] args);

    /**
     * This will return the options to build your Base Command.
     * @return Returns the Object containing the options.
     */
    CommandOptions getOptions();
}
