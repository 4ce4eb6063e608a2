/*
 * Central context for one plugin. Its constructor prepares the data folder and its System
 * subfolder, loads system storage, style, common items, the command base and the task manager,
 * then registers itself as a listener. The order matters: firstStart is computed before the folder
 * is created, and the demo flag is read from the storage just loaded. Other classes reach the
 * plugin, prefix, directories and command registration through its getters.
 */
package me.LannoRen.tplv29;

import java.io.File;

import me.LannoRen.tplv29.command.BaseCommand;
import me.LannoRen.tplv29.command.CommandBase;
import me.LannoRen.tplv29.stylefile.Common;
import me.LannoRen.tplv29.stylefile.StyleFile;
import me.LannoRen.tplv29.task.TaskManager;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class TechClass implements Listener {
    private JavaPlugin plugin;
    private String pluginName;
    private boolean paid;
    private boolean firstStart;
    private File pluginDirectory;
    private File systemDirectory;
    private SystemStorage systemStorage;
    private StyleFile styleFile;
    private Common common;
    private boolean demo;
    private CommandBase commandBase;

    public TechClass(JavaPlugin plugin, String pluginName, String defaultPrefix, boolean paid) {
        this.plugin = plugin;
        this.pluginName = pluginName;
        this.paid = paid;
        this.pluginDirectory = getPlugin().getDataFolder(); // /plugins/{PluginName}
        // This is read before mkdir, so it is true only when the data folder did not exist at
        // startup.
        this.firstStart = !pluginDirectory.exists();
        // mkdir results are ignored, and an existing folder is left as it is.
        pluginDirectory.mkdir(); // If files / directory don't exist they will be created here
        this.systemDirectory = new File(pluginDirectory.getAbsolutePath() + "/System"); // /plugins/{PluginName}/System/
        this.systemDirectory.mkdir(); // Here is where all system files will be stored
        this.systemStorage = new SystemStorage(this);
        // Check if demo mode
        this.demo = systemStorage.contains("demo") && systemStorage.getBoolean("demo");
        this.styleFile = new StyleFile(this, defaultPrefix);
        this.common = new Common(this);
        this.commandBase = new CommandBase(this);
        new TaskManager(this);
        if(paid) log("Thank you for purchasing " + pluginName + " from DevExample");
        if(demo) log("§cDEMO MODE IS ACTIVATED");
        // Register events
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    public void log(String msg) {
        // Console output is the plugin name in a coloured tag, followed by the message passed
        // through Tools.c.
        Bukkit.getConsoleSender().sendMessage("§b[§7"+pluginName+"§b] §r"+ Tools.c(msg));
    }

    public SystemStorage getSystemStorage() {
        return systemStorage;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getPrefix() {
        // Trims the configured prefix and appends a space and a reset code; for example, " §a[A] "
        // becomes "§a[A] §r".
        return styleFile.getPrefix().trim() + " §r";
    }

    public File getPluginDirectory() {
        return pluginDirectory;
    }

    public File getSystemDirectory() {
        return systemDirectory;
    }

    public void registerCommand(BaseCommand baseCommand) {
        commandBase.registerCommand(baseCommand);
    }

    public StyleFile getStyleFile() {
        return styleFile;
    }

    public String getPluginName() {
        return pluginName;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isDemo() {
        return demo;
    }

    public String getVersion() {
        return plugin.getDescription().getVersion();
    }

    public Common getCommon() {
        return common;
    }
}
