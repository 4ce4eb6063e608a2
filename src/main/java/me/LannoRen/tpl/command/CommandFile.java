/*
 * Keeps an in-memory YAML view of Commands.yml in the plugin directory, with each command's
 * entries under its own name as the top key. registerDefaultCommandData adds default command,
 * enabled, permission and aliases values and writes the file. getCommandSettings then reads those
 * four values back, so edits made in the file win over the CommandOptions. Defaults must be
 * registered before settings are read, or absent keys come back as null or false.
 */
package me.LannoRen.tpl.command;

import java.io.File;
import java.io.IOException;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.Tools;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * This will handle the Commands.yml read and writing.
 */
public class CommandFile {

    private File                        file;
    private FileConfiguration           cfg;

    /**
     * This Constructor will create the file and save and read it.
     * @param tc The TechClass refer to where the LannorenPlugin class is stored.
     */
    public CommandFile(TechClass tc) {
        file = new File(tc.getPluginDirectory().getAbsolutePath()+"/Commands.yml");
        cfg  = YamlConfiguration.loadConfiguration(file);
        // Makes save write the added defaults into the file, while keys already present keep their
        // stored values.
        cfg.options().copyDefaults(true);
    }

    public void registerDefaultCommandData(CommandOptions options) {
        cfg.addDefault(options.getCommand()+".command", options.getCommand());
        cfg.addDefault(options.getCommand()+".enabled", true);
        cfg.addDefault(options.getCommand()+".permission", options.getPermission());
        cfg.addDefault(options.getCommand()+".aliases", options.getAliases());

        // A failed save is only printed; the in-memory defaults still answer the reads that
        // follow.
        try {
            cfg.save(file);
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public CommandSettings getCommandSettings(CommandOptions options) {
        String command = cfg.getString(options.getCommand()+".command");
        boolean enabled = cfg.getBoolean(options.getCommand()+".enabled");
        String permission = cfg.getString(options.getCommand()+".permission");
        // The stored alias list is turned into an array and then passed through
        // Tools.convertColor.
        String[] aliases = Tools.convertColor(Tools.toArray(cfg.getStringList(options.getCommand()+".aliases")));

        return new CommandSettings(enabled, command, permission, aliases);
    }
}
