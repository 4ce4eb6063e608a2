/*
 * Binds a YAML file exported from a plugin resource to the @SmartValue fields of a subclass, and
 * serves path lookups through a per-path cache. The constructor exports the file, can merge in
 * keys the bundled resource has gained, loads it, fills the annotated fields by reflection and
 * adds the instance to the static list. get translates '&' colour codes and caches the result
 * until reloadConfig clears the cache or set drops that path. save writes the in-memory
 * configuration back to the file.
 */
package me.LannoRen.tpl.config.smart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.Tools;
import me.LannoRen.tpl.gui.item.CustomItem;
import me.LannoRen.tpl.gui.item.CustomMaterial;

import org.apache.commons.io.IOUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartConfig {

    /**
     * Each instance is appended here as the last step of its constructor.
     */
    public static ArrayList<SmartConfig> configs = new ArrayList<>();
    private TechClass tc;
    private String resource;
    private boolean sync;
    private Object obj;
    private File file;
    private FileConfiguration cfg;
    // Cache
    private HashMap<String, Object> cache;

    /**
     * With autoupdating true, both this constructor and reloadConfig merge new resource keys into
     * the file before loading it.
     */
    public SmartConfig(TechClass tc, String resource, boolean autoupdating) {
        this.tc = tc;
        this.resource = resource;
        this.sync = autoupdating;
        // This field is set but never read.
        this.obj = this;

        // Exporting values or creating them.
        this.file = Tools.exportFile(resource, false, tc);

        if (sync) {
            updateConfig();
        }

        this.cfg = YamlConfiguration.loadConfiguration(file);
        loadValues();
        // loadValues reads cfg directly rather than through get, so creating the cache afterwards
        // does no harm.
        cache = new HashMap<>();
        configs.add(this);
    }

    public void reloadConfig() {

        // Cleared first so that cached gets cannot return values from before the reload.
        cache.clear();

        // Update config
        if (sync) {
            updateConfig();
        }

        // Rereads the file from disk, so changes made with set but not saved are discarded.
        this.cfg = YamlConfiguration.loadConfiguration(new File(file.getAbsolutePath()));
        loadValues();
        tc.log("Reloaded " + resource);
    }

    public void save() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadValues() {
        // getClass gives the runtime subclass, and getDeclaredFields covers only the fields
        // declared in that class.
        Class<?> clazz = getClass();
        for (Field field : clazz.getDeclaredFields()) {
            try {
                SmartValue annotation = field.getAnnotation(SmartValue.class);
                if (annotation == null)
                    continue;
                field.setAccessible(true);

                // When the path is absent, defaultsTo is a String and is applied only if it is
                // non-empty; otherwise the field keeps its initial value.
                if (cfg.contains(annotation.path())) {
                    Object value = cfg.get(annotation.path());

                    // String management
                    if (value instanceof String) {
                        value = ChatColor.translateAlternateColorCodes('&', (String) value);
                    }
                    if (value instanceof List) {
                        // String entries are replaced in place through the iterator, and other
                        // elements are left as they are.
                        ListIterator iterator = ((List) value).listIterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (next instanceof String) {
                                iterator.set(ChatColor.translateAlternateColorCodes('&', (String) next));
                            }
                        }
                    }

                    // Updating values
                    field.set(this, value);
                } else {
                    // Setting default value
                    if (!annotation.defaultsTo().isEmpty()) {
                        field.set(this, annotation.defaultsTo());
                    }
                }
            } catch (Exception e) {
                // Any reflection failure, such as a list stored into a String field, stops
                // construction and names the field.
                throw new RuntimeException("Failed to set config value for field '" + field.getName() + "' in " + clazz,
                        e);
            }
        }
    }

    private void updateConfig() {

        // Only keys that are missing from the current file are added; existing values are never
        // overwritten, and the file is saved only when something was added.
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        try (InputStream in = tc.getPlugin().getResource(resource)) {
            // The bundled resource is copied to a temporary file so it can be parsed as YAML; the
            // file is removed when the JVM exits.
            File tempFile = File.createTempFile("temp" + new Random().nextInt(2000), ".tmp");
            tempFile.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                IOUtils.copy(in, out);
            }

            FileConfiguration newConfig = YamlConfiguration.loadConfiguration(tempFile);

            boolean changesMade = false;

            // getKeys(true) also yields section keys, so a missing section copies its whole
            // subtree at once, and its nested keys are then already contained.
            for (String key : newConfig.getKeys(true)) {
                if (!config.contains(key)) {
                    config.set(key, newConfig.get(key));
                    changesMade = true;
                }
            }

            if (changesMade) {
                config.options().
                        header("Please remove this file and let it regenerate to add comments to this file.");
                config.save(this.file);
                tc.log("§cNew Fields are added to " + resource + ", the comments got removed.");
                tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
            }
        } catch (Exception e) {
            // Any exception is printed and the file stays as it was, so construction or reload
            // goes on with the old keys.
            e.printStackTrace();
        }
    }

    public FileConfiguration getConfig() {
        return cfg;
    }

    public File getFile() {
        return file;
    }

    public Object get(String path, boolean useCache) {
        // A path that is absent is cached as null and is then returned from the cache as null.
        if (useCache && cache.containsKey(path)) {
            return cache.get(path);
        }
        Object obj = cfg.get(path);
        if (tc.isDebug()) {
            tc.log("(" + resource + ") " + path + " -> " + obj);
        }
        if (obj instanceof String) {
            obj = ChatColor.translateAlternateColorCodes('&', (String) obj);
        }
        // Only ArrayList values are translated line by line into a new list, and the cast assumes
        // every element is a String.
        if (obj instanceof ArrayList) {
            ArrayList<String> newList = new ArrayList<>();
            for (String line : (ArrayList<String>) obj) {
                newList.add(ChatColor.translateAlternateColorCodes('&', line));
            }
            cache.put(path, newList);
            return newList;
        }
        cache.put(path, obj); // Cache
        return obj;
    }

    /**
     * The path is dropped from the cache, so a cached get of this path reads the new value.
     */
    public void set(String path, Object obj, boolean save) {
        // Annotated fields are not refreshed here; they keep their old values until reloadConfig.
        getConfig().set(path, obj);
        cache.remove(path);
        if (save) {
            try {
                getConfig().save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public CustomItem getItem(String path) {
        // The id is "number" or "number:data", so "35:14" gives id 35 and data 14.
        // A plain number without data is read by YAML as an Integer, so it is turned into text.
        String itemData = String.valueOf(get(path + ".id", false));

        List<String> idAndData = Arrays.asList(itemData.split(":"));

        // A non-numeric id throws NumberFormatException out of this method.
        int id = Integer.valueOf(idAndData.get(0));
        byte data = 0;
        // "35" gives size 1 and data 0; "35:14:2" gives size 3, so data also stays 0.
        if (idAndData.size() == 2) {
            // The data part must fit a byte (-128 to 127), or Byte.valueOf throws.
            data = Byte.valueOf(idAndData.get(1));
        }

        Material material = Material.getMaterial(id);
        String name = (String) get(path + ".name", false);
        // The lore goes through get, so its lines come back colour-translated, and it is null when
        // the path is absent.
        ArrayList<String> lore = (ArrayList<String>) get(path + ".lore", false);
        int slot = 0;
        if (getConfig().contains(path + ".slot")) {
            slot = (int) get(path + ".slot", false);
        }

        // The item is always built with an amount of 1.
        return CustomItem.make(new CustomMaterial(material, data), name, lore, 1);
    }

    public ConfigurationSection getSection(String path) {
        // Bypasses both the cache and colour translation.
        return cfg.getConfigurationSection(path);
    }

    public ArrayList<String> getList(String path, boolean useCache) {
        // Returns the translated copy when the stored value is an ArrayList, and null when the
        // path is absent.
        return (ArrayList<String>) get(path, useCache);
    }
}
