/*
 * Bukkit command that carries the configured name and aliases and routes each execution to the
 * wrapped BaseCommand. A player is checked against the configured permission first, unless that
 * permission is "None" in any letter case. Non-player senders go straight to the console handler
 * without a permission check. The resulting Outcome is then turned into a prefixed message by
 * dealOutcome.
 */
package me.LannoRen.tplv29.command;

import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.tplv29.TechClass;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public class CommandInterpreter extends BukkitCommand {
    private TechClass tc;
    private BaseCommand baseCommand;
    private CommandSettings settings;

    public CommandInterpreter(TechClass tc, BaseCommand baseCommand, CommandSettings settings) {
        super(settings.getCommand(), "", "", new ArrayList<String>(Arrays.asList(settings.getAliases())));
        this.tc = tc;
        this.baseCommand = baseCommand;
        this.settings = settings;
    }

    @Override
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        Outcome outcome;

        if(commandSender instanceof Player) {
            Player p = (Player) commandSender;

            if(!settings.getPermission().equalsIgnoreCase("None") && !p.hasPermission(settings.getPermission())) {
                outcome = Outcome.NO_PERMISSION;
            } else {
                outcome = baseCommand.executePlayer(p, args);
            }
        } else {
            outcome = baseCommand.executeConsole(commandSender, args);
        }

        dealOutcome(baseCommand, !(commandSender instanceof Player), commandSender, outcome);
        // Returns false whatever the outcome.
        return false;
    }

    /**
     * Only NO_PERMISSION, NOT_SUPPORTED and INVALID_ARGUMENTS send a message; COMPLETED sends
     * nothing.
     */
    public void dealOutcome(BaseCommand baseCommand, boolean console, CommandSender cs, Outcome outcome) {
        if(outcome == Outcome.NO_PERMISSION) {
            cs.sendMessage(tc.getPrefix() + "§7You dont have enough permissions");
            return;
        }
        // The wording depends on the sender: the console is told the command is not for it, and a
        // player is told it is console-only.
        if(outcome == Outcome.NOT_SUPPORTED) {
            if(console) {
                cs.sendMessage(tc.getPrefix() + "§7This command is not made for the §econsole");
            } else {
                cs.sendMessage(tc.getPrefix() + "§7This command can be only executed via the §econsole");
            }
            return;
        }
        if(outcome == Outcome.INVALID_ARGUMENTS) {
            cs.sendMessage(tc.getPrefix() + "§7Invalid arguments. Please use §e/"+baseCommand.getOptions().getCommand()+" §7to get more info");
            return;
        }

    }
}
