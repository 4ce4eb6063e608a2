/*
 * Binds a YAML file, exported from a bundled plugin resource, to the subclass's fields marked with
 * SmartValue using reflection. Construction and reloadConfig follow the same order: optionally
 * merge missing keys from the bundled resource into the file, load the file, then copy each
 * annotated path into its field. Strings, and strings inside lists, get '&' color codes translated
 * before assignment. Every instance is appended to the shared static configs list.
 */
package me.LannoRen.tplv32.legacy.smartconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

import me.LannoRen.tplv32.TechClass;
import me.LannoRen.tplv32.Tools;

import org.apache.commons.io.IOUtils;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class SmartConfig {

	/**
	 * Gains an entry for each constructed SmartConfig; nothing here removes entries.
	 */
	public static ArrayList<SmartConfig> configs = new ArrayList<>();
	
	private TechClass tc;
	private String resource;
	private boolean sync;
	private File file;
	private FileConfiguration cfg;
	/**
	 * Emptied on each reload.
	 */
	private HashMap<String, Object> cache;
	
	/**
	 * A SmartConfig binds the fields annotated with {@link SmartValue} to the values of the config.
	 * 
	 * @param tc
	 * @param resource
	 * @param sync adds missing keys from the bundled resource to the exported file
	 */
	public SmartConfig(TechClass tc, String resource, boolean sync) {
		this.tc = tc;
		this.resource = resource;
		this.sync = sync;

		file = Tools.exportFile(resource, false, tc);
		// The merge must run before loading so keys added from the resource are already in cfg.
		if(sync) updateConfig();
		cfg = YamlConfiguration.loadConfiguration(file);
		loadValues();
		cache = new HashMap<>();
		
		configs.add(this);
	}
	
	public void reloadConfig() {
		cache.clear();
		
		if(sync) updateConfig();
		// Reads the file again from its absolute path, so edits made on disk since construction
		// are picked up.
		cfg = YamlConfiguration.loadConfiguration(new File(file.getAbsolutePath()));
		loadValues();
		tc.log("Reloaded " + resource);
	}
	
	private void loadValues() {
		//start of reflection
		Class<?> clazz = getClass();
		
		for(Field field : clazz.getDeclaredFields()) {
			try {
				
				SmartValue annotation = field.getAnnotation(SmartValue.class);
				if(annotation != null) {
					// Lets private annotated fields be written.
					field.setAccessible(true);
					
					if(cfg.contains(annotation.path())) {
						Object value = cfg.get(annotation.path());
						
						// For example "&aReady" becomes "§aReady".
						if(value instanceof String) value = ChatColor.translateAlternateColorCodes('&', (String)value);
						
						if(value instanceof List<?>) {
							// The list from the config is changed in place; elements that are not
							// strings are left as they are.
							ListIterator<Object> it = ((List<Object>)value).listIterator();
							while (it.hasNext()) {
								Object element = it.next();
								if(element instanceof String) {
									it.set(ChatColor.translateAlternateColorCodes('&', (String)element));
								}
							}
						}
						
						// The raw config value is assigned as is, so the field's type must accept
						// it (for example a List field for a YAML list); a mismatch throws and is
						// wrapped below.
						field.set(this, value);
					}else {
						// For a missing path, a non-empty defaultsTo is assigned as a String; with
						// an empty default the field keeps whatever value it already held.
						if(!annotation.defaultsTo().isEmpty()) {
							field.set(this, annotation.defaultsTo());
						}
					}
					
				}
				
			} catch (Exception e) {
				// Any failure stops loading and names the field and class that could not be set.
				throw new RuntimeException("Failed to set config value for field '" + field.getName()+"' in " + clazz, e);
			}
		}
		
	}
	
	private void updateConfig() {
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		try (InputStream in = tc.getPlugin().getResource(resource)) {
			
			// The resource stream is copied to a temporary file so it can be parsed with
			// loadConfiguration like the exported file.
			File tempFile = File.createTempFile("temp" + new Random().nextInt(2000), ".tmp");
			tempFile.deleteOnExit();

			try (FileOutputStream out = new FileOutputStream(tempFile)) {
			    IOUtils.copy(in, out);
			}
			
			boolean changesMade = false;
			
			FileConfiguration tempConfig = YamlConfiguration.loadConfiguration(tempFile);
			// getKeys(true) lists both sections and nested paths, for example "cake" and
			// "cake.red"; if "cake" is missing the whole section is copied, and "cake.red" is then
			// already contained.
			for(String key : tempConfig.getKeys(true)) {
				if(!config.contains(key)) {
					config.set(key, tempConfig.get(key));
					changesMade = true;
				}
			}
			
			if(changesMade) {
				// Saving rewrites the file without its original comments, which is why the header
				// and log lines explain how to get them back.
				config.options().header("Please remove this file and let it regenerate to add comments to this file.");
				config.save(file);
				tc.log("§cNew Fields are added to " + resource + ", the comments got removed.");
				tc.log("§aIf you wish to get the comments back, simply delete the file and restart.");
			}
			
		} catch (Exception e) {
			// On any error the merge is skipped and loading continues with the file as it is.
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getConfig() {
		return cfg;
	}
	
}
