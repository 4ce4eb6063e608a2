/*
 * Stores rows as YAML string lists in a file under the TechClass system directory, with each row
 * under a numeric key. initializeStorage must run first, because it creates the file handle and
 * loads the configuration that every other method reads. The in-memory configuration is the
 * working copy, and each change is written back at once. Lookups ignore column types and match
 * values by column position.
 */
package me.LannoRen.tpl.newstorage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.LannoRen.tpl.TechClass;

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
        // The columns are not used here, and a missing file loads as an empty configuration.
        file = new File(tc.getSystemDirectory() + "/" + fileName);
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public String[][] getAll(DataColumn[] columns) {
        ArrayList<String[]> data = new ArrayList<>();
        // Each top-level key holds one row.
        for (String key : cfg.getKeys(false)) {
            List<String> values = cfg.getStringList(key);
            data.add(values.toArray(new String[values.size()]));
        }
        return data.toArray(new String[data.size()][]);
    }

    @Override
    public void add(String[] data, DataColumn[] columns) {
        cfg.set(getUniqueId(), new ArrayList<>(Arrays.asList(data)));
        save();
    }

    @Override
    public void remove(EqualCheck[] checks, DataColumn[] columns) {
        // Each matched row removes every key whose list is equal element by element, so identical
        // rows go together, and the file is saved after each single deletion.
        for (String[] data : getData(checks, columns)) {
            // Walks a copy of the keys so entries can be set to null inside the loop.
            for (String key : new ArrayList<>(cfg.getKeys(false))) {
                List<String> list = cfg.getStringList(key);
                String[] current = list.toArray(new String[list.size()]);
                if (Arrays.equals(current, data)) {
                    cfg.set(key, null);
                    save();
                }
            }
        }
    }

    private String getUniqueId() {
        int i;
        // Returns the smallest non-negative number not yet used as a key; with keys 0, 1 and 3 it
        // returns 2.
        for (i = 0; cfg.contains(i + ""); i++) {}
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
        for (String[] data : getAll(columns)) {
            boolean passed = true;
            // i is the position of the current column within a stored entry
            int i = 0;
            for (DataColumn column : columns) {
                // A check whose key names no column is ignored, and with no checks every row
                // passes.
                for (EqualCheck check : checks) {
                    if (column.getName().equals(check.getKey())) {
                        if (!data[i].equals(check.getValue())) {
                            passed = false;
                        }
                    }
                }
                i++;
            }
            if (passed) {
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
