/*
 * Stores rows in a YAML file in the plugin's system directory, each row kept as a string list
 * under a numeric key such as "0" or "1". Column definitions are ignored when the file is set up
 * and when rows are read, and they matter only for matching in remove. initializeStorage must run
 * before any other call, since it loads the file that getAll, add and remove use. All work runs on
 * the caller's thread.
 */
package me.LannoRen.tplv29.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.LannoRen.tplv29.TechClass;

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
        // The file and its YAML are loaded whether or not the file exists yet.
        this.file = new File(this.tc.getSystemDirectory() + "/" + this.fileName);
        this.cfg = YamlConfiguration.loadConfiguration(this.file);
    }

    @Override
    public String[][] getAll(DataColumn[] columns) {
        ArrayList<String[]> data = new ArrayList<>();
        // Keys come in file order rather than numeric order, and the key itself is not part of the
        // row.
        for(String key : cfg.getKeys(false)) {
            List<String> values = cfg.getStringList(key);
            data.add(values.toArray(new String[values.size()]));
        }
        return data.toArray(new String[data.size()][]);
    }

    @Override
    public void add(String[] data, DataColumn[] columns, boolean sync, Runnable callback) {
        // The sync flag is ignored. Everything runs on the calling thread, and the callback runs
        // only once the file is saved.
        cfg.set(getUniqueId(), new ArrayList<>(Arrays.asList(data)));
        if(save() && callback != null) {
            callback.run();
        }
    }

    @Override
    public void remove(EqualCheck[] eqc, DataColumn[] columns, boolean sync, Runnable callback) {
        // Every key whose list equals a matching row is deleted, so duplicate rows all go. The
        // file is saved after each deletion, and the callback runs only when every save worked.
        boolean saved = true;
        for(String[] data: getData(eqc, columns)) {
            // Iterates a copy of the key set because entries are set to null inside the loop.
            for(String key : new ArrayList<>(cfg.getKeys(false))) {
                List<String> list = cfg.getStringList(key);
                String[] current = list.toArray(new String[list.size()]);
                if(Arrays.equals(current, data)) {
                    cfg.set(key, null);
                    saved &= save();
                }
            }
        }
        if(saved && callback != null) {
            callback.run();
        }
    }

    /**
     * Picks the lowest unused number, so a key freed by remove is reused. With keys 0, 1 and 3
     * present it returns "2".
     */
    private String getUniqueId() {
        int i = 0;
        while(cfg.contains(i + "")) i++;
        return i + "";
    }

    private boolean save() {
        try {
            this.cfg.save(file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps rows whose value at each column's index equals every EqualCheck with that column's
     * name. Checks naming no column are ignored, and an empty check array matches every row.
     */
    private ArrayList<String[]> getData(EqualCheck[] eqc, DataColumn[] columns) {
        ArrayList<String[]> result = new ArrayList<>();
        for(String[] data : this.getAll(columns)) {
            boolean passed = true;
            int i = 0;
            for(DataColumn column : columns) {
                for(EqualCheck check : eqc) {
                    if(column.getName().equals(check.getKey())) {
                        // Each row needs at least as many values as there are columns, or indexing
                        // past its end throws ArrayIndexOutOfBoundsException.
                        if(!data[i].equals(check.getValue())) {
                            passed = false;
                        }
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
}
