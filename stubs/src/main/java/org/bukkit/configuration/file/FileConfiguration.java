// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/** A whole configuration: its values, their defaults, and its options; save writes it to a file. */
public abstract class FileConfiguration extends ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    protected FileConfiguration() {
        super(null, "");
    }

    public Map<String, Object> values() {
        return values;
    }

    public Map<String, Object> defaults() {
        return defaults;
    }

    public Options options() {
        return options;
    }

    public static class Options {
        private boolean copyDefaults;
        private String header;

        public boolean copyDefaults() {
            return copyDefaults;
        }

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        /**
         * This stub ignores the argument, while Bukkit's options store the copyHeader flag and
         * return it from copyHeader().
         */
        public Options copyHeader(boolean value) {
            return this;
        }

        public String header() {
            return header;
        }

        public Options header(String value) {
            header = value;
            return this;
        }
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), saveToString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
