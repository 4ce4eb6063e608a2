package me.LannoRen.tpl.config.simple;

import java.io.File;
import java.io.IOException;

import me.LannoRen.tpl.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * This class represents a configuration file and will
 * hold the configuration in-memory.
 */
public abstract class SimpleConfig implements IConfig {

    private String path;
    private String name;
    public TechClass tc;
    private File file;
    private FileConfiguration cfg;

    public SimpleConfig(String path, String name, TechClass tc) {
        this.path = path;
        this.name = name;
        this.tc = tc;

        // Values are saved and loaded again only when the file did not exist before.
        if (addNewValues()) {
            saveConfig();
            loadConfig();
        }
    }

    /**
     * Saves the file.
     */
    public void saveConfig() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fileconfiguration.
     *
     * @return The fileconfiguration.
     */
    public FileConfiguration getFileConfiguration() {
        return cfg;
    }

    /**
     * @return true if the file did not exist before
     */
    public boolean addNewValues() {
        // Creating file if needed.
        file = new File(path + "/" + name);

        // Checked before the file is created, so it tells whether this is the first run.
        boolean newConfig = !file.exists();

        if (!file.exists()) {
            tc.log("Creating new file... " + name);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            tc.log("Loading file... " + name);
        }

        // The config has to be loaded before the values run, because addDefault reads and writes
        // it.
        loadConfig();

        // Setup new values, if we got some.
        for (SimpleValue simpleValue : values()) {
            if (simpleValue != null) {
                simpleValue.assignConfiguration(this);
                simpleValue.flushCache();
                simpleValue.addDefault();
            }
        }

        // Saving with copyDefaults on writes every new default into the file.
        saveConfig();
        return newConfig;
    }

    /**
     * Loads the configuration up.
     */
    private void loadConfig() {
        cfg = YamlConfiguration.loadConfiguration(file);
        cfg.options().copyDefaults(true);
    }

    public void reinitalizeConfig() {
        loadConfig();
    }

    public String getName() {
        return name;
    }
}
