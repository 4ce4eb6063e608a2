// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration kept as YAML. With copyDefaults on, the defaults are written out as well. */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // SnakeYAML's runtime exception for malformed text leaves this method here. Bukkit
            // turns it into InvalidConfigurationException, logs it and still returns the empty
            // configuration.
            Object loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (loaded instanceof Map) config.values().putAll(stringKeys((Map<?, ?>) loaded));
        } catch (FileNotFoundException | java.nio.file.NoSuchFileException e) {
            // A missing file is an empty configuration.
        } catch (IOException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    private static Map<String, Object> stringKeys(Map<?, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            result.put(String.valueOf(entry.getKey()), value instanceof Map ? stringKeys((Map<?, ?>) value) : value);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> values, Map<String, Object> defaults) {
        Map<String, Object> result = new LinkedHashMap<>(defaults);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object old = result.get(entry.getKey());
            boolean both = old instanceof Map && entry.getValue() instanceof Map;
            result.put(entry.getKey(), both ? merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) old) : entry.getValue());
        }
        return result;
    }

    @Override
    public String saveToString() {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setIndent(2);
        dumperOptions.setAllowUnicode(true);
        dumperOptions.setWidth(Integer.MAX_VALUE);
        Map<String, Object> tree = options().copyDefaults() ? merge(values(), defaults()) : values();
        StringBuilder text = new StringBuilder();
        if (options().header() != null) {
            for (String line : options().header().split("\n")) text.append("# ").append(line).append('\n');
        }
        if (!tree.isEmpty()) text.append(new Yaml(dumperOptions).dump(tree));
        return text.toString();
    }
}
