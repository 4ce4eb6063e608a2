// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * A node of a configuration tree, addressed by dotted paths below its own path. A value that is not
 * set falls back to the default given for that path.
 */
public class ConfigurationSection {
    private final FileConfiguration root;
    private final String path;

    protected ConfigurationSection(FileConfiguration root, String path) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.path = path;
    }

    private String full(String key) {
        return path.isEmpty() ? key : path + "." + key;
    }

    @SuppressWarnings("unchecked")
    private static Object find(Map<String, Object> tree, String path) {
        Object node = tree;
        if (path.isEmpty()) return node;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> tree, String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> node = tree;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = node.get(parts[i]);
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new LinkedHashMap<String, Object>();
                node.put(parts[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], value instanceof List ? new ArrayList<>((List<?>) value) : value);
    }

    public Object get(String key) {
        Object value = find(root.values(), full(key));
        if (value == null) value = find(root.defaults(), full(key));
        return value instanceof Map ? new ConfigurationSection(root, full(key)) : value;
    }

    public boolean contains(String key) {
        return get(key) != null;
    }

    public void set(String key, Object value) {
        put(root.values(), full(key), value);
    }

    public void addDefault(String key, Object value) {
        put(root.defaults(), full(key), value);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /**
     * This stub uses the default only when no value is set, so a set value that is not a number
     * gives 0. Bukkit also falls back to the default number in that case, and getBoolean does the
     * same with booleans.
     */
    public int getInt(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public boolean getBoolean(String key) {
        Object value = get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String key) {
        List<String> result = new ArrayList<>();
        Object value = get(key);
        if (value instanceof List) {
            // Every element here becomes text, so null becomes "null" and maps become their
            // toString form. Bukkit's getStringList keeps only strings and primitive wrappers and
            // skips the rest.
            for (Object element : (List<?>) value) result.add(String.valueOf(element));
        }
        return result;
    }

    public ConfigurationSection getConfigurationSection(String key) {
        Object value = get(key);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The keys below this section; with copyDefaults on, those of the defaults too. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        collectKeys(find(root.values(), path), "", deep, keys);
        if (root.options().copyDefaults()) collectKeys(find(root.defaults(), path), "", deep, keys);
        return keys;
    }

    private static void collectKeys(Object node, String prefix, boolean deep, Set<String> keys) {
        if (!(node instanceof Map)) return;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            keys.add(prefix + entry.getKey());
            if (deep) collectKeys(entry.getValue(), prefix + entry.getKey() + ".", true, keys);
        }
    }
}
