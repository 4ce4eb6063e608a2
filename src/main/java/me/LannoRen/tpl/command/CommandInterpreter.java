package me.LannoRen.tpl.command;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

/**
 *
 * This will register the command and will then handle performing the BaseCommand.
 *
 */
public class CommandInterpreter extends BukkitCommand {

    private CommandBase commandBase;
    private BaseCommand baseCommand;
    private CommandSettings settings;

    /**
     * This Constructor will create the Interpreter and create the command.
     * @param commandBase The reference of the CommandBase Module.
     * @param baseCommand The reference of the BaseCommand.
     * @param settings    The Settings for this BaseCommand.
     */
    public CommandInterpreter(CommandBase commandBase, BaseCommand baseCommand, CommandSettings settings) {
        // The name and aliases come from the settings read from the file, not from CommandOptions,
        // so admins can rename the command.
        super(settings.getCommand(), "", "",  new ArrayList<>(Arrays.asList(settings.getAliases())));
        this.commandBase = commandBase;
        this.baseCommand = baseCommand;
        this.settings    = settings;
    }

    /**
     * This will register the command into the command dispatcher.
     */
    public void register() {
        // A command disabled in the file is never added to the command map, so the server does not
        // know it.
        if(!settings.isEnabled()) {
            return;
        }
        try {
            // The server command map is reached by reflection on the server field "commandMap"; a
            // missing field only prints a trace and the command stays unregistered.
            final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
            // The configured command name is also passed as the fallback prefix.
            commandMap.register(settings.getCommand(), this);
        } catch (final NoSuchFieldException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * This will execute the command for a player (after checking the permission) or for the console,
     * and then deal the outcome to the sender.
     * @param commandSender The CommandSender reference.
     * @param label This does nothing at all.
     * @param args The Arguments you get.
     * @return This will always return false.
     */
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        Outcome outcome = Outcome.SUCCESS;

        if(commandSender instanceof Player) {
            Player player = (Player)commandSender;

            // The permission "None" in any case means no check is made.
            if(!settings.getPermission().equalsIgnoreCase("None")){
                if(!player.hasPermission(settings.getPermission())){
                    outcome = Outcome.NO_PERMISSION;
                } else {
                    outcome = baseCommand.executePlayer(player, args);
                }
            } else {
                outcome = baseCommand.executePlayer(player, args);
            }
        } else {
            outcome = baseCommand.executeConsole(commandSender, args);
        }

        // Any sender that is not a Player counts as console for the outcome messages.
        commandBase.dealOutcome(baseCommand, !(commandSender instanceof Player), commandSender, outcome);
        // Returning false is ignored here because dealOutcome already sends all messages.
        return false;
    }
}
