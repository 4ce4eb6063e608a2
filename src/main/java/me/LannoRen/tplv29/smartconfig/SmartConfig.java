/*
 * Base class for YAML-backed settings objects: a subclass declares fields annotated with
 * SmartValue, and the constructor and reloadConfig fill them by reflection. The constructor gets
 * the file from Tools.exportFile and, when sync is set, merges in keys missing from the bundled
 * resource. It then loads the YAML and injects values. String values and string list entries have
 * '&' colour codes translated before assignment. Every instance is added to the static configs
 * list.
 */
package me.LannoRen.tplv29.smartconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.Tools;

import org.apache.commons.io.IOUtils;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartConfig {

    /**
     * Grows by one for each constructed instance, and nothing here removes entries.
     */
    public static ArrayList<SmartConfig> configs = new ArrayList<>();

    private TechClass tc;
    private String resource;
    private boolean sync;
    private File file;
    private FileConfiguration cfg;
    private HashMap<String, Object> cache;

    public SmartConfig(TechClass tc, String resource, boolean sync) {
        this.tc = tc;
        this.resource = resource;
        this.sync = sync;
        this.file = Tools.exportFile(resource, false, tc);
        if(sync) {
            this.updateConfig();
        }
        this.cfg = YamlConfiguration.loadConfiguration(file);
        this.loadValues();
        this.cache = new HashMap<>();

        SmartConfig.configs.add(this);
    }

    public void reloadConfig() {
        this.cache.clear();
        if(this.sync) {
            this.updateConfig();
        }
        // Reads a fresh YAML from the same path, so edits made on disk since construction are
        // picked up.
        this.cfg = YamlConfiguration.loadConfiguration(new File(this.file.getAbsolutePath()));
        this.loadValues();
        this.tc.log("Reloaded " + this.resource);
    }

    private void loadValues() {
        // getClass gives the runtime subclass, and getDeclaredFields lists only fields declared on
        // that exact class, so annotated fields in an intermediate superclass are not filled.
        Class<?> clazz = getClass();
        for (Field field : clazz.getDeclaredFields()) {
            try {
                SmartValue annotation = field.getAnnotation(SmartValue.class);
                if (annotation != null) {
                    field.setAccessible(true);
                    if(this.cfg.contains(annotation.path())) {
                        Object value = this.cfg.get(annotation.path());

                        if(value instanceof String) {
                            value = ChatColor.translateAlternateColorCodes('&', (String) value);
                        }

                        if(value instanceof List) {
                            // ListIterator.set replaces entries inside the list the config
                            // returned, so that same list object is what gets assigned to the
                            // field.
                            ListIterator listIterator = ((List) value).listIterator();
                            while(listIterator.hasNext()) {
                                Object obj = listIterator.next();
                                if(obj instanceof String) {
                                    listIterator.set(ChatColor.translateAlternateColorCodes('&', (String)obj));
                                }
                            }
                        }

                        // field.set throws when the YAML value's type does not fit the field, for
                        // example a number for a String field, and that surfaces as the
                        // RuntimeException below.
                        field.set(this, value);
                    } else {
                        // An empty defaultsTo leaves the field unchanged, so an annotation cannot
                        // default a field to the empty string. The default is a String, so it only
                        // fits String-compatible fields.
                        if(!annotation.defaultsTo().isEmpty())
                            field.set(this, annotation.defaultsTo());
                    }
                }
            }
            catch (Exception e) {
                // Wraps any reflection failure with the field name, so a bad value stops
                // construction or reload.
                throw new RuntimeException("Failed to set config value for field '" + field.getName() + "' in " + clazz, e);
            }
        }
    }

    /**
     * Copies the bundled resource to a temp file so it can be loaded as YAML. It then adds every
     * key path the user file lacks, nested ones included, without overwriting existing values. The
     * file is rewritten only when a key was added, and that save drops the YAML comments.
     */
    private void updateConfig() {
        FileConfiguration config = YamlConfiguration.loadConfiguration(this.file);
        try (InputStream in = this.tc.getPlugin().getResource(this.resource)) {
            // The random number only varies the prefix, because createTempFile already makes the
            // name unique.
            File tempFile = File.createTempFile("temp" + new Random().nextInt(2000), ".tmp");
            tempFile.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                IOUtils.copy(in, out);
            }
            boolean changesMade = false;
            FileConfiguration tempConfig = YamlConfiguration.loadConfiguration(tempFile);
            for(String key : tempConfig.getKeys(true)) {
                if(!config.contains(key)) {
                    config.set(key, tempConfig.get(key));
                    changesMade = true;
                }
            }
            if(changesMade) {
                config.options().header("Please remove this file and let it regenerate to add comments to this file.");
                config.save(this.file);
                this.tc.log("§cNew Fields are added to " + this.resource + ", the comments got removed.");
                this.tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
            }
        } catch(Exception e) {
            // Any failure, including a missing bundled resource, is printed, and loading goes on
            // with the file as it stands.
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        return this.cfg;
    }
}
