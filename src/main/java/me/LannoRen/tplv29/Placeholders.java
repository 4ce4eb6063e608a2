/*
 * Map from literal search strings to replacements. apply substitutes every key in a copy of the
 * text, and c builds a one-entry map.
 */
package me.LannoRen.tplv29;

import java.util.HashMap;
import java.util.Map;

public class Placeholders extends HashMap<String, String> {

    public String apply(String string) {
        String copy = string;
        // Keys are plain text rather than regex, and they are applied in hash order, so a
        // replacement that contains another key may or may not be replaced again.
        for(Map.Entry<String, String> entry : entrySet()) {
            copy = copy.replace(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    public static Placeholders c(String key, String value) {
        Placeholders placeholders = new Placeholders();
        placeholders.put(key, value);
        return placeholders;
    }
}
