/*
 * Implements StorageInterpreter on a YAML file in the system directory, storing each row as a
 * string list under a numeric key. initializeStorage must run first, because it creates the file
 * handle and loads the configuration that the other methods use. add picks the lowest free key and
 * saves at once. remove finds matching rows through getData and deletes each top-level key whose
 * list equals one of them. The columns are used only for matching, not for storage layout.
 */
package me.LannoRen.tplv8.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.LannoRen.tplv8.TechClass;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FlatFile implements StorageInterpreter {
	
	private String fileName;
	private TechClass tc;
	private File file;
	private FileConfiguration cfg;
	
	public FlatFile(String fileName, TechClass tc) {
		this.fileName = fileName;
		this.tc = tc;
	}
	
	@Override
	public void initializeStorage(DataColumn[] columns) {
		file = new File(tc.getSystemDirectory() + "/" + fileName);
		// Loading happens only here, so later changes to the file on disk are not seen by this
		// instance.
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	@Override
	public String[][] getAll(DataColumn[] columns) {
		ArrayList<String[]> data = new ArrayList<>();
		for(String key : cfg.getKeys(false)) {
			// Rows are returned in the order of the top-level keys; a key whose value is not a
			// list comes back as an empty row.
			List<String> loadedValues = cfg.getStringList(key);
			data.add(loadedValues.toArray(new String[loadedValues.size()]));
		}
		return data.toArray(new String[data.size()][]);
	}
	
	@Override
	public void add(String[] data, DataColumn[] columns) {
		// The stored list is a copy of the row array, in column order.
		cfg.set(getUniqueId(), new ArrayList<String>(Arrays.asList(data)));
		save();
	}
	
	@Override
	public void remove(EqualCheck[] checks, DataColumn[] columns) {
		for(String[] data : getData(checks, columns)) {
			// The keys are copied first because cfg.set(key, null) changes the key set while the
			// loop runs, and identical rows under different keys are all deleted.
			for(String key : (new ArrayList<String>(cfg.getKeys(false)))) {
				List<String> list = cfg.getStringList(key);
				String[] currentData = list.toArray(new String[list.size()]);
				if(Arrays.equals(currentData, data)) {
					cfg.set(key, null);
					save();
				}
			}
		}
	}
	
	private String getUniqueId() {
		// Returns the lowest unused index, e.g. with keys 0, 1 and 3 present it returns "2", so
		// gaps left by removals are reused.
		int i = 0;
		while(cfg.contains(i + "")) i++;
		return i + "";
	}
	
	private void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private ArrayList<String[]> getData(EqualCheck[] checks, DataColumn[] columns) {
		ArrayList<String[]> result = new ArrayList<>();
		for(String[] data : getAll(columns)) {
			boolean passed = true;
			// i is the index of the current column within the stored row
			int i = 0;
			for(DataColumn column : columns) {
				for(EqualCheck check : checks) {
					if(column.getName().equals(check.getKey())) {
						// Matching assumes every row has at least as many entries as columns; a
						// shorter row throws ArrayIndexOutOfBoundsException here. Checks naming no
						// column are ignored, so an empty check array matches every row.
						if(!data[i].equals(check.getValue())) passed = false;
					}
				}
				i++;
			}
			if(passed) {
				result.add(data);
			}
		}
		return result;
	}

	@Override
	public TechClass tc() {
		return tc;
	}
	
}
