/*
 * Keeps Commands.yml in the plugin folder in step with the registered commands and reads back any
 * values edited there. For each command it adds defaults under the code's command name (for
 * "warp": warp.command, warp.enabled, warp.permission, warp.aliases). It then saves, so missing
 * entries get written out, and returns the possibly edited values.
 */
package me.LannoRen.tplv29.command;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.LannoRen.tplv29.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandFile {
    private File file;
    private FileConfiguration cfg;

    public CommandFile(TechClass tc) {
        this.file = new File(tc.getPluginDirectory().getAbsolutePath() + "/Commands.yml");
        this.cfg = YamlConfiguration.loadConfiguration(file);
        // With copyDefaults on, the added defaults are written on save and used for absent keys.
        cfg.options().copyDefaults(true);
    }

    public CommandSettings getCommandSettings(CommandOptions options) {
        cfg.addDefault(options.getCommand() + ".command", options.getCommand());
        cfg.addDefault(options.getCommand()+".enabled", true);
        cfg.addDefault(options.getCommand()+".permission", options.getPermission());
        cfg.addDefault(options.getCommand()+".aliases", options.getAliases());
        try {
            // A failed save is only printed, and the returned settings still fall back to the
            // in-memory defaults.
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String command = cfg.getString(options.getCommand()+".command");
        boolean enabled = cfg.getBoolean(options.getCommand()+".enabled");
        String permission = cfg.getString(options.getCommand()+".permission");
        List<String> aliases = cfg.getStringList(options.getCommand()+".aliases");
        return new CommandSettings(enabled, command, permission, aliases.toArray(new String[aliases.size()]));
    }
}
