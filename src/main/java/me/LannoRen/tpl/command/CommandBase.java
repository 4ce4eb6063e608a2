package me.LannoRen.tpl.command;

import java.util.HashMap;

import me.LannoRen.tpl.Module;
import me.LannoRen.tpl.TechClass;

import org.bukkit.command.CommandSender;

/**
 * This module is needed to build an Command base, in it all commands can be executed.
 */
public class CommandBase extends Module {

    private CommandFile                         file;
    private HashMap<BaseCommand, CommandSettings> commands;

    /**
     * This Constructor will create the CommandBase module.
     * @param tc The TechClass refer to where the LannorenPlugin class is stored.
     */
    public CommandBase(TechClass tc) {
        super("Command Base", tc);
    }

    /**
     * This will be called while enabling the plugin, do not use it!
     */
    @Override
    public void Enable() {
        file     = new CommandFile(tc);
        commands = new HashMap<>();
    }

    /**
     * This will return all currently registered Commands.
     * @return Returns all commands.
     */
    public HashMap<BaseCommand, CommandSettings> getCommands() {
        return commands;
    }

    /**
     * This will register the Base command.
     * @param command The BaseCommand from which you extend yours.
     */
    public void registerCommand(BaseCommand command) {
        // Defaults are written to Commands.yml before reading, so a command that is new to the
        // file gets its entries, while values an admin has already edited are kept.
        file.registerDefaultCommandData(command.getOptions());
        CommandSettings settings = file.getCommandSettings(command.getOptions());
        CommandInterpreter cr = new CommandInterpreter(this, command, settings);
        cr.register();
        // The command is stored even when it is disabled in the file and was never put into the
        // command map.
        commands.put(command, settings);
    }

    /**
     * This will deal the outcome to the CommandSender.
     * @param baseCommand The reference to the command that was executed.
     * @param console If the sender executed the command from console it is true else false.
     * @param sender The reference for the CommandSender.
     * @param outcome The outcome to translate into a message.
     */
    public void dealOutcome(BaseCommand baseCommand, boolean console, CommandSender sender, Outcome outcome) {
        // Each outcome sends at most one kind of message; SUCCESS and FAILURE send nothing here.
        if(outcome == Outcome.NO_PERMISSION) {
            sender.sendMessage(tc.getPrefix()+"§7You dont have enough permissions");
            return;
        }

        if(outcome == Outcome.NOT_SUPPORTED) {
            if(console) {
                // The console ran a command that only supports players.
                sender.sendMessage(tc.getPrefix()+"§7This command is not made for the §econsole");
            } else {
                // A player ran a command that only supports the console.
                sender.sendMessage(tc.getPrefix()+"§7This command can be only executed via the §econsole");
            }
            return;
        }

        if(outcome != Outcome.INVALID_ARGUMENTS && outcome != Outcome.PRINT_HELPPAGE) {
            return;
        }
        // The help page comes from the code options, not from Commands.yml, so every line gets the
        // prefix.
        for(String line : baseCommand.getOptions().getHelpPage()) {
            sender.sendMessage(tc.getPrefix()+line);
        }
    }
}
