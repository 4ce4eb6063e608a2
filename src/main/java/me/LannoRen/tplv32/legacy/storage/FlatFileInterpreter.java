/*
 * Keeps rows of strings in a YAML file, each row a string list under its own top-level numeric key
 * ("0", "1", ...). Filtering runs in memory: getWhere reads every row through getAll and compares
 * cells by index, with column names turned into indexes by position in columns. Each add or
 * removal saves the whole file at once.
 */
package me.LannoRen.tplv32.legacy.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FlatFileInterpreter implements Interpreter {

	private FlatFile settings;
	private String[] columns;
	private File file;
	private FileConfiguration cfg;
	
	public FlatFileInterpreter(FlatFile settings, String[] columns) {
		this.settings = settings;
		this.columns = columns;
		
		// The file sits in the plugin's system directory; if it does not exist yet, the loaded
		// config is simply empty.
		file = new File(settings.getTc().getSystemDirectory()+"/"+settings.getFileName());
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	@Override
	public ArrayList<String[]> getAll() {
		ArrayList<String[]> data = new ArrayList<String[]>();
		for(String key : cfg.getKeys(false)) {
			List<String> values = cfg.getStringList(key);
			data.add(values.toArray(new String[values.size()]));
		}
		return data;
	}

	@Override
	public void add(String[] data) {
		cfg.set(getUniqueId(), new ArrayList<String>(Arrays.asList(data)));
		save();
	}

	/**
	 * Returns the lowest unused key, so deleted keys are reused: with keys 0, 1 and 3 present the
	 * result is "2".
	 */
	public String getUniqueId() {
		int i;
		for(i = 0;cfg.contains(i+"");i++) {}
		return i+"";
	}
	
	@Override
	public ArrayList<String[]> getWhere(ArrayList<Equalization> equalList) {
		HashMap<Integer, String> equalizations = convertEqualization(equalList);
		ArrayList<String[]> result = new ArrayList<String[]>();
		for(String[] data : getAll()) {
			boolean matches = true;
			for(Map.Entry<Integer, String> check : equalizations.entrySet()) {
				// With columns {"uuid", "name"}, a check on "name" compares cell 1 of each row;
				// all checks must match for the row to be kept.
				if(!data[check.getKey()].equals(check.getValue())) matches = false;
			}
			if(matches) result.add(data);
		}
		return result;
	}

	@Override
	public void deleteAll() {
		// Keys are copied first because setting a key to null removes it from the config being
		// iterated.
		for(String key : new ArrayList<String>(cfg.getKeys(true))) {
			cfg.set(key, null);
		}
		save();
	}
	
	@Override
	public void deleteWhere(ArrayList<Equalization> equalizations) {
		for(String[] all : getWhere(equalizations)) deleteExact(all);
	}

	@Override
	public void deleteExact(String[] data) {
		// Every row equal to data is removed, not just the first, and the file is saved after each
		// removal.
		for(String key : new ArrayList<String>(cfg.getKeys(false))) {
			List<String> list = cfg.getStringList(key);
			String[] current = list.toArray(new String[list.size()]);
			if(Arrays.equals(current, data)) {
				cfg.set(key, null);
				save();
			}
		}
	}
	
	private HashMap<Integer, String> convertEqualization(ArrayList<Equalization> equalizations) {
		HashMap<Integer, String> result = new HashMap<Integer, String>();
		for(Equalization equalization : equalizations) {
			String columnName = equalization.getColumn();
			// A name found nowhere in columns leaves res at 0 and so compares the first cell; two
			// checks on the same column keep only the later value.
			int res = 0, i = 0;
			for(String column : columns) {
				if(column.equals(columnName)) res = i;
				i++;
			}
			result.put(res, equalization.getValue());
		}		
		return result;
	}

	private void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is printed, while the change stays in memory.
			e.printStackTrace();
		}
	}
	
}
