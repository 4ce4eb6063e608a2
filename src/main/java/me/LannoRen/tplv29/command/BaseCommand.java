/*
 * Contract for a command: separate player and console handlers that each return an Outcome, plus
 * its options.
 */
package me.LannoRen.tplv29.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public interface BaseCommand {
    Outcome executePlayer(Player p, String[] args);
    Outcome executeConsole(CommandSender sender, String[] args);
    CommandOptions getOptions();
}
