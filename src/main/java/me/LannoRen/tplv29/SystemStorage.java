/*
 * Keeps plugin-internal key/value data in a YAML file named System.dat inside the system
 * directory. Every write, default or removal is saved to disk at once, and the getters read from
 * the in-memory configuration, returning the YAML defaults (0, false, null) for missing keys.
 */
package me.LannoRen.tplv29;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SystemStorage {

	private File file;
	private FileConfiguration cfg;
	
	public SystemStorage(TechClass tc) {
		this.file = new File(tc.getSystemDirectory().getAbsolutePath()+"/System.dat");
		this.cfg = YamlConfiguration.loadConfiguration(file);
		// With copyDefaults on, values given to addDefault are written into the file on the next
		// save rather than only kept as fallbacks.
		this.cfg.options().copyDefaults(true);
	}
	
	public void addDefault(String key, Object value) {
		cfg.addDefault(key, value);
		save();
	}
	
	public void set(String key, Object value) {
		cfg.set(key, value);
		save();
	}
	
	public boolean contains(String key) {
		return cfg.contains(key);
	}
	
	public void remove(String key) {
		cfg.set(key, null);
		save();
	}
	
	public int getInt(String key) {
		return cfg.getInt(key);
	}
	
	public long getLong(String key) {
		return cfg.getLong(key);
	}

	public String getString(String key) {
		return cfg.getString(key);
	}
	
	public boolean getBoolean(String key) {
		return cfg.getBoolean(key);
	}
	
	private void save() {
		try {
			this.cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed; the in-memory value stays changed and callers get no
			// error.
			e.printStackTrace();
		}
	}

	public ConfigurationSection getSection(String path) {
		return cfg.getConfigurationSection(path);
	}
	
	public Set<String> getKeys(boolean deep) {
		return cfg.getKeys(deep);
	}
	
}
