/*
 * String map of literal tokens to replacement text, applied to a string by plain substring
 * replacement.
 */
package me.LannoRen.tplv32;

import java.util.HashMap;
import java.util.Map;

public class Placeholders extends HashMap<String, String> {

	public String apply(String string) {
		
		// HashMap iteration order is unspecified, so a replacement that itself contains another
		// key may or may not be expanded.
		for(Map.Entry<String, String> entry : entrySet()) {
			string = string.replace(entry.getKey(), entry.getValue());
		}
		
		return string;
	}
	
	public static Placeholders c(String key, String value) {
		Placeholders placeholders = new Placeholders();
		placeholders.put(key, value);
		return placeholders;
	}
	
}
