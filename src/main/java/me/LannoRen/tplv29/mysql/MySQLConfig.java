/*
 * Keeps MySQL connection settings in a YAML file named MySQLConfig.dat in the plugin's system
 * directory, which is loaded once at construction. enableMySQL writes the enabled flag and all
 * five credential fields, then saves. disableMySQL only clears the flag and leaves the old values
 * in the file. getMySQLCredentials reads the values back as strings, or returns null when the flag
 * is false.
 */
package me.LannoRen.tplv29.mysql;

import java.io.File;
import java.io.IOException;

import me.LannoRen.tplv29.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLConfig {

    private File file;
    private FileConfiguration cfg;

    public MySQLConfig(TechClass tc) {
        this.file = new File(tc.getSystemDirectory().getAbsolutePath() + "/MySQLConfig.dat");
        this.cfg = YamlConfiguration.loadConfiguration(this.file);
    }

    public void disableMySQL() {
        this.cfg.set("enabled", false);
        this.save();
    }

    public void enableMySQL(MySQLCredentials mySQLCredentials) {
        this.cfg.set("enabled", true);
        this.cfg.set("host", mySQLCredentials.getHost());
        this.cfg.set("port", mySQLCredentials.getPort());
        this.cfg.set("database", mySQLCredentials.getDatabase());
        this.cfg.set("username", mySQLCredentials.getUsername());
        this.cfg.set("password", mySQLCredentials.getPassword());
        this.save();
    }

    /**
     * Save failures are printed and swallowed, so callers cannot tell whether the change reached
     * disk.
     */
    private void save() {
        try {
            this.cfg.save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public MySQLCredentials getMySQLCredentials() {
        // A missing file or key reads as false, so a fresh install yields null.
        if(!cfg.getBoolean("enabled")) {
            return null;
        } else {
            String host = cfg.getString("host");
            String port = cfg.getString("port");
            String database = cfg.getString("database");
            String username = cfg.getString("username");
            String password = cfg.getString("password");
            return new MySQLCredentials(host, port, database, username, password);
        }
    }
}
