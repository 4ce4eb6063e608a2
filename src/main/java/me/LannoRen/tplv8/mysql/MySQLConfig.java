/*
 * Persists MySQL connection settings as YAML in a MySQLConfig.dat file under the system directory.
 * Enabling writes the five connection fields and saves at once, and disabling only flips the flag.
 * getMySQLCredentials rebuilds credentials from the stored values, or returns null while the flag
 * is off.
 */
package me.LannoRen.tplv8.mysql;

import java.io.File;
import java.io.IOException;

import me.LannoRen.tplv8.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLConfig {
	
	private File file;
	private FileConfiguration cfg;
	
	public MySQLConfig(TechClass tc) {
		file = new File(tc.getSystemDirectory().getAbsolutePath() + "/MySQLConfig.dat");
		// A missing file loads as an empty configuration, so "enabled" reads false and
		// getMySQLCredentials returns null until enableMySQL has run once.
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	public void disableMySQL() {
		cfg.set("enabled", false);
		// Only the flag is cleared; the previously stored host, port, database, username and
		// password stay in the file.
		save();
	}
	
	public void enableMySQL(MySQLCredentials mySQLCredentials) {
		cfg.set("enabled", true);
		cfg.set("host", mySQLCredentials.getHost());
		cfg.set("port", mySQLCredentials.getPort());
		cfg.set("database", mySQLCredentials.getDatabase());
		cfg.set("username", mySQLCredentials.getUsername());
		cfg.set("password", mySQLCredentials.getPassword());
		save();
	}

	private void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public MySQLCredentials getMySQLCredentials() {
		if(!cfg.getBoolean("enabled")) return null;
		
		String host = cfg.getString("host");
		String port = cfg.getString("port");
		String database = cfg.getString("database");
		String username = cfg.getString("username");
		String password = cfg.getString("password");
		
		return new MySQLCredentials(host, port, database, username, password);
	}
	
}
