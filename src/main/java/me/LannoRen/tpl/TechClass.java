/*
 * Shared context per plugin that modules and tools receive. Its constructor creates the data
 * folder and its System subfolder, loads the style file, reads flags from it and from files,
 * starts the task manager and command base, then registers itself as a listener. Other code reads
 * the folders, prefix, style file and flags through getters and writes to the console through log.
 */
package me.LannoRen.tpl;

import java.io.File;

import me.LannoRen.tpl.command.BaseCommand;
import me.LannoRen.tpl.command.CommandBase;
import me.LannoRen.tpl.stylefile.StyleFile;
import me.LannoRen.tpl.stylefile.StyleFileContents;
import me.LannoRen.tpl.task.TaskManager;
import me.LannoRen.tpl.updater.VersionsFile;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class TechClass implements Listener {
	
	private JavaPlugin plugin;
	private String pluginName;
	private boolean paid;
	private boolean debug;
	private File pluginDirectory;
	private File systemDirectory;
	private StyleFile styleFile;
	private boolean demo;
	private boolean reduceOutput;
	private boolean upToDate;
	private CommandBase commandBase;
	
	public TechClass(JavaPlugin plugin, String pluginName, StyleFileContents styleFileContents, boolean paid) {
		this.plugin = plugin;
		this.pluginName = pluginName;
		this.paid = paid;
		this.pluginDirectory = getPlugin().getDataFolder();
		// mkdir makes only one level, so the data folder is created before System inside it.
		pluginDirectory.mkdir();
		systemDirectory = new File(pluginDirectory.getAbsolutePath() + "/System");
		systemDirectory.mkdir();
		styleFile = new StyleFile(this, styleFileContents);
		// Demo mode depends only on whether System/Demo.dat exists, not on its contents.
		demo = (new File(systemDirectory.getAbsolutePath() + "/Demo.dat")).exists();
		// Until this line reduceOutput is false, so log calls made while the style file is built
		// always print.
		reduceOutput = styleFile.isReduceOutput();
		upToDate = (new VersionsFile(systemDirectory.getAbsolutePath(), this)).gotUpdate();
		new TaskManager(this);
		commandBase = new CommandBase(this);
		if (paid) log("Thank you for purchasing " + pluginName + " from ExampleAuthor");
		if (debug) log("§cDEBUG MODE ACTIVATED");
		if (demo) log("§cDEMO MODE IS ACTIVATED");
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	public void log(String msg) {
		// Every & in msg becomes §, so an & meant literally is shown as a colour code.
		if (!reduceOutput) Bukkit.getConsoleSender().sendMessage("§b[§7" + pluginName + "§b] §r" + msg.replace("&", "§"));
	}
	
	public JavaPlugin getPlugin() {
		return plugin;
	}
	
	public String getPrefix() {
		// Surrounding spaces are trimmed, then one space and a reset code are added, so text after
		// the prefix starts uncoloured.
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
	
	public boolean isDebug() {
		return debug;
	}
	
	public boolean isDemo() {
		return demo;
	}
	
	public boolean isReduceOutput() {
		return reduceOutput;
	}
	
	public boolean isUpToDate() {
		return upToDate;
	}
	
	public String getVersion() {
		return plugin.getDescription().getVersion();
	}
	
}
