/*
 * Binds fields of a SmartConfig subclass to entries in a YAML file that is exported from the
 * plugin's bundled resources. With sync on, keys present in the bundled copy but missing on disk
 * are merged into the file before it is read. loadValues then copies each path named by a
 * SmartValue annotation into its field, turning '&' colour codes into section-sign codes in
 * strings and string list items. reloadConfig repeats the same merge and load steps, and every
 * instance is kept in the static configs list.
 */
package me.LannoRen.tplv8.smartconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import me.LannoRen.tplv8.TechClass;
import me.LannoRen.tplv8.Tools;

import org.apache.commons.io.IOUtils;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartConfig {

	/**
	 * Each constructed SmartConfig appends itself here, and nothing shown removes entries.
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

		file = Tools.exportFile(resource, false, tc);
		// The merge must write the file before cfg is loaded, otherwise newly added default keys
		// would not be seen until the next reload.
		if (sync)
			updateConfig();
		cfg = YamlConfiguration.loadConfiguration(file);

		loadValues();

		cache = new HashMap<>();

		configs.add(this);
	}
	
	public void reloadConfig() {
		cache.clear();
		if (sync)
			updateConfig();
		cfg = YamlConfiguration.loadConfiguration(new File(file.getAbsolutePath()));

		loadValues();

		tc.log("Reloaded " + resource);
	}

	private void loadValues() {
		// getClass() is the runtime subclass, and getDeclaredFields returns only fields declared
		// on that exact class, so annotated fields inherited from an intermediate superclass are
		// not filled.
		Class<?> clazz = getClass();
		for (Field field : clazz.getDeclaredFields()) {
			try {
				SmartValue annotation = field.getAnnotation(SmartValue.class);
				if (annotation == null)
					continue;
				field.setAccessible(true);
				// For a missing path the field gets defaultsTo only when it is non-empty, as a
				// String. A non-String field then fails to set, and that failure is rethrown as a
				// RuntimeException; with an empty default the field keeps its current value.
				if (cfg.contains(annotation.path()) == false) {
					if (!annotation.defaultsTo().isEmpty())
						field.set(this, annotation.defaultsTo());
					continue;
				}

				Object value = cfg.get(annotation.path());
				if (value instanceof String) {
					value = ChatColor.translateAlternateColorCodes('&', (String) value);
				}
				if (value instanceof List) {
					// The list is edited in place through its iterator, so the list stored in cfg
					// also holds the translated strings.
					ListIterator<Object> iterator = ((List<Object>) value).listIterator();
					Object next;
					while (iterator.hasNext()) {
						next = iterator.next();
						if (next instanceof String) {
							iterator.set(ChatColor.translateAlternateColorCodes('&', (String) next));
						}
					}
				}

				field.set(this, value);
			} catch (Exception e) {
				throw new RuntimeException(
						"Failed to set config value for field '" + field.getName() + "' in " + clazz, e);
			}
		}
	}

	private void updateConfig() {

		// Load the file on disk, so that existing values are kept and only absent keys are filled
		// from the bundled resource.
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);

		try (InputStream in = tc.getPlugin().getResource(resource)) {

			File tempFile = File.createTempFile("temp" + new Random().nextInt(2000), ".tmp");
			tempFile.deleteOnExit();
			try (FileOutputStream out = new FileOutputStream(tempFile)) {
				IOUtils.copy(in, out);
			}

			boolean changesMade = false;

			FileConfiguration tempConfig = YamlConfiguration.loadConfiguration(tempFile);

			// getKeys(true) also yields section paths. A missing section is copied whole, and its
			// nested keys are then already contained and skipped.
			for (String key : tempConfig.getKeys(true)) {
				if (config.contains(key) == false) {
					config.set(key, tempConfig.get(key));
					changesMade = true;
				}
			}

			if (changesMade) {
				// YAML saving drops the file's comments, which is why the header and log lines
				// tell the user to delete the file to regenerate it.
				config.options().header("Please remove this file and let it regenerate to add comments to this file.");
				config.save(file);
				tc.log("§cNew Fields are added to " + resource + ", the comments got removed.");
				tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
			}

		} catch (Exception e) {
			// Any failure in the merge is only printed, and the file is then loaded as it is.
			e.printStackTrace();
		}
	}

	public FileConfiguration getConfig() {
		return cfg;
	}

}
