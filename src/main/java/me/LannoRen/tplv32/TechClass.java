/*
 * Bootstraps the shared plugin services for one plugin: it creates the data and System
 * directories, opens the system storage, loads the MySQL settings and tests a connection, and
 * builds the style file, common helpers, command registry and task manager. The constructor's
 * order matters because later steps read state set by earlier ones, such as systemStorage backing
 * the MySQL settings and the demo flag. Afterwards it mainly acts as a holder that other classes
 * query for directories, storage, prefix, version and database access.
 */
package me.LannoRen.tplv32;

import java.io.File;

import me.LannoRen.tplv32.command.BaseCommand;
import me.LannoRen.tplv32.command.CommandBase;
import me.LannoRen.tplv32.migration.MySQLConfigMigration;
import me.LannoRen.tplv32.mysql.MySQLConnectionManager;
import me.LannoRen.tplv32.mysql.MySQLSettings;
import me.LannoRen.tplv32.mysql.MySQLSettingsProvider;
import me.LannoRen.tplv32.mysql.MySQLSettingsStorageAdapter;
import me.LannoRen.tplv32.stylefile.Common;
import me.LannoRen.tplv32.stylefile.StyleFile;
import me.LannoRen.tplv32.task.TaskManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class TechClass implements MySQLSettingsProvider {

	private JavaPlugin plugin;
	private String pluginName;
	
	private boolean paid;
	private boolean firstStart;
	private File pluginDirectory, systemDirectory;
	private SystemStorage systemStorage;
	private StyleFile styleFile;
	private Common common;
	
	private MySQLSettings mySQLSettings;
	private MySQLConnectionManager mySQLConnectionManager;
	
	private boolean demo;
	private CommandBase commandBase;
	
	public TechClass(JavaPlugin plugin, String pluginName, String defaultPrefix, boolean paid) {
		this.plugin = plugin;
		this.pluginName = pluginName;
		this.paid = paid;
		
		this.pluginDirectory = getPlugin().getDataFolder();
		// Checked before mkdir, since creating the folder would make exists true; a missing data
		// folder marks a first start.
		this.firstStart = !pluginDirectory.exists();
		this.pluginDirectory.mkdir();
		this.systemDirectory = new File(pluginDirectory.getAbsolutePath()+"/System");
		// The System folder must exist before SystemStorage opens System.dat inside it.
		this.systemDirectory.mkdir();
		
		this.systemStorage = new SystemStorage(this);
		MySQLSettingsStorageAdapter mySQLSettingsStorage = new MySQLSettingsStorageAdapter(systemStorage);
		
		MySQLSettings oldMySQLSettings = MySQLConfigMigration.getOldSettings(this);
		
		// Settings found in the older config format are copied into system storage so the read
		// below picks them up.
		if(oldMySQLSettings != null) {
			mySQLSettingsStorage.write(oldMySQLSettings);
		}
		
		this.mySQLSettings = mySQLSettingsStorage.read();
		
		if(this.mySQLSettings != null) {
			this.mySQLConnectionManager = new MySQLConnectionManager(this.mySQLSettings);
			// A connection that fails its test leaves the manager null, so isMysqlRunning reports
			// false.
			if(!this.mySQLConnectionManager.testConnection(this)) {
				this.mySQLConnectionManager = null;
			}
		}
		
		// A missing key counts as non-demo.
		this.demo = systemStorage.contains("demo") && systemStorage.getBoolean("demo");
		this.styleFile = new StyleFile(this, defaultPrefix);
		this.common = new Common(this);
		
		this.commandBase = new CommandBase(this);
		new TaskManager(this);
		
		if(paid) {
			this.log("Thank you for purchasing "+pluginName+" from ExampleStudio");
		}
		
		if(demo) {
			this.log("§cThis plugin is currently running in demo mode");
		}
	}
	
	public boolean isMysqlRunning() {
		return this.mySQLConnectionManager != null;
	}
	
	public MySQLConnectionManager getMySQLConnectionManager() {
		return this.mySQLConnectionManager;
	}
	
	public MySQLSettings getMySQLSettings() {
		return this.mySQLSettings;
	}
	
	public void saveMySQLSettings(MySQLSettings mySQLSettings) {
		MySQLSettingsStorageAdapter adapter = new MySQLSettingsStorageAdapter(systemStorage);
		adapter.write(mySQLSettings);
		// Only the stored and cached settings change here; the connection manager built in the
		// constructor is kept as it is.
		this.mySQLSettings = mySQLSettings;
	}
	
	public boolean isFirstStart() {
		return firstStart;
	}
	
	public void log(String msg) {
		Bukkit.getConsoleSender().sendMessage("§b[§7"+pluginName+"§b] §r"+Tools.c(msg));
	}
	
	public SystemStorage getSystemStorage() {
		return systemStorage;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}
	
	public String getPrefix() {
		// The configured prefix is trimmed and then followed by one space and a colour reset, so
		// message text does not inherit its formatting.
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
