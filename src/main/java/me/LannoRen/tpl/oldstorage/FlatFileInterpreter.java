/*
 * Implements the Interpreter operations on a YAML file, storing each row as a string list under a
 * numeric key. The file is loaded once in the constructor, and the configuration object is then
 * the working copy, written back after each change. Column names are known only through the
 * columns array, whose order gives each value's position in a row. Filters are turned into
 * position-to-value checks before rows are compared.
 */
package me.LannoRen.tpl.oldstorage;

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
    /**
     * Column names in row order; they are used only to turn filter column names into positions.
     */
    private String[] columns;
    private File file;
    private FileConfiguration cfg;

    public FlatFileInterpreter(FlatFile settings, String[] columns) {
        this.settings = settings;
        this.columns = columns;
        this.file = new File(settings.getTc().getSystemDirectory() + "/" + settings.getFileName());
        this.cfg = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public ArrayList<String[]> getAll() {
        ArrayList<String[]> data = new ArrayList<>();
        for (String key : cfg.getKeys(false)) {
            List<String> list = cfg.getStringList(key);
            data.add(list.toArray(new String[list.size()]));
        }
        return data;
    }

    @Override
    public void add(String[] data) {
        cfg.set(getUniqueId(), new ArrayList<String>(Arrays.asList(data)));
        save();
    }

    public String getUniqueId() {
        int i;
        // Returns the smallest non-negative number not used as a key, so keys 0 and 2 give 1.
        for (i = 0; cfg.contains(i + ""); i++) {}
        return i + "";
    }

    @Override
    public ArrayList<String[]> getWhere(ArrayList<Equalization> equalizations) {
        HashMap<Integer, String> equalizationMap = convertEqualization(equalizations);
        ArrayList<String[]> result = new ArrayList<>();
        for (String[] data : getAll()) {
            // A row is taken once, and only when it matches every check, as in the SQL backend.
            boolean matching = true;
            // With no filters every row matches.
            for (Map.Entry<Integer, String> check : equalizationMap.entrySet()) {
                if (!data[check.getKey()].equals(check.getValue())) {
                    matching = false;
                }
            }
            if (matching) {
                result.add(data);
            }
        }
        return result;
    }

    @Override
    public void deleteAll() {
        // Deep keys are listed too, and the file is saved once after all of them are cleared.
        for (String key : new ArrayList<>(cfg.getKeys(true))) {
            cfg.set(key, null);
        }
        save();
    }

    @Override
    public void deleteWhere(ArrayList<Equalization> equalizations) {
        // deleteExact removes every identical row, so duplicates returned here repeat a pass that
        // finds nothing more.
        for (String[] all : getWhere(equalizations)) {
            deleteExact(all);
        }
    }

    @Override
    public void deleteExact(String[] data) {
        for (String key : new ArrayList<>(cfg.getKeys(false))) {
            List<String> list = cfg.getStringList(key);
            String[] current = list.toArray(new String[list.size()]);
            if (Arrays.equals(current, data)) {
                cfg.set(key, null);
                save();
            }
        }
    }

    private HashMap<Integer, String> convertEqualization(ArrayList<Equalization> equalizations) {
        HashMap<Integer, String> result = new HashMap<>();
        for (Equalization equalization : equalizations) {
            String columnName = equalization.getColumn();
            int res = 0;
            int i = 0;
            // An unknown column name keeps index 0, and if the name appears twice the later
            // position wins.
            for (String column : columns) {
                if (column.equals(columnName)) {
                    res = i;
                }
                i++;
            }
            // Two filters on one column leave only the last value, since the map key is the
            // position.
            result.put(res, equalization.getValue());
        }
        return result;
    }

    private void save() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
