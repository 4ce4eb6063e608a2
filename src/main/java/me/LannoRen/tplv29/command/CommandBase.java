/*
 * Module that registers commands. It reads each command's settings from the commands file and
 * skips a disabled command with a log line. Otherwise it wraps the command in an interpreter and
 * adds it to the server's command map.
 */
package me.LannoRen.tplv29.command;

import java.lang.reflect.Field;

import me.LannoRen.tplv29.Module;
import me.LannoRen.tplv29.TechClass;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;

public class CommandBase extends Module {
    private TechClass tc;
    private CommandFile file;

    public CommandBase(TechClass tclass) {
        super("Command Base", tclass);
        this.tc = tclass;
        this.file = new CommandFile(tc);
    }

    public void registerCommand(BaseCommand command) {
        CommandSettings settings = file.getCommandSettings(command.getOptions());
        if(!settings.isEnabled()) {
            log("Command /"+command.getOptions().getCommand() + " has been disabled");
            return;
        }
        CommandInterpreter interpreter = new CommandInterpreter(tc, command, settings);
        try {
            // The command map is read by reflection from the server's commandMap field. If that
            // field is missing or inaccessible, the stack trace is printed and the command stays
            // unregistered.
            Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            bukkitCommandMap.setAccessible(true);
            CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
            // Pick name / aliases
            commandMap.register(settings.getCommand(), interpreter);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
