package me.LannoRen.tpl.config.simple;

import java.util.ArrayList;
import java.util.List;

import me.LannoRen.tpl.Tools;

/**
 * A typed entry at one path of a SimpleConfig; assignConfiguration must be called before get, set
 * or addDefault.
 */
public class SimpleValue<O> {

    private String path;
    private O defaultValue;
    private O cached;
    private SimpleConfig conf;

    public SimpleValue(String path, O defaultValue) {
        this.path = path;
        this.defaultValue = defaultValue;
        this.cached = null;
    }

    public void assignConfiguration(SimpleConfig conf) {
        this.conf = conf;
    }

    /**
     * Sets the default value to the field.
     */
    public void addDefault() {
        // A null default adds nothing, so that path may read as null.
        if (defaultValue != null) {
            conf.getFileConfiguration().addDefault(path, defaultValue);
        }
        // Setting a value to the text "Reset" in the file puts it back to the default on the next
        // load.
        if ("Reset".equals(get(true))) {
            reset(true);
            conf.tc.log("Resetting Value "+path+" to default in "+conf.getName());
        }
    }

    /**
     * Will get the value, this will be cached as long as the state
     * didnt change and cached is true.
     *
     * @param cache If we should use cached data if existing.
     * @return The Value returned typecasted.
     */
    public O get(boolean cache) {
        // A stored null is never cached, so a missing value is looked up again on every call.
        if (cache && cached != null) {
            return cached;
        }
        cached = (O) conf.getFileConfiguration().get(path);
        if (cached instanceof String) {
            // Strings are color-converted once when read, and the cache holds the converted text.
            cached = (O) Tools.convertColor((String)cached);
        }
        return cached;
    }

    /**
     * Will get the list in a parsed version.
     *
     * @return The parsed list.
     */
    public List<String> getList() {

        ArrayList<String> list = new ArrayList<>();

        for (String s : conf.getFileConfiguration().getStringList(path)) {
            list.add(Tools.convertColor(s));
        }
        return list;
    }

    /**
     * Sets the object to the defined value, and
     * will save the file if told so.
     *
     * @param value The Object to assign.
     * @param save  If the file will be saved.
     */
    public void set(O value, boolean save) {
        // The cache is cleared first so the next get reads the new value.
        cached = null;
        conf.getFileConfiguration().set(path, value);
        if (save)
            conf.saveConfig();
    }

    /**
     * Resets the value to default value.
     *
     * @param save If the file will be saved.
     */
    public void reset(boolean save) {
        set(defaultValue, save);
    }

    /**
     * Flushes the cached and force a new read while using get().
     */
    public void flushCache() {
        cached = null;
    }
}
