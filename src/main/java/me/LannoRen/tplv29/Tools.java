/*
 * Static helpers that format numbers, colours, enum names and durations, split text into
 * fixed-width lines, and copy or list resources packed in the plugin jar. The resource helpers
 * take a TechClass to reach the plugin, its folder and console output.
 */
package me.LannoRen.tplv29;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.ChatColor;

public class Tools {
	
	public static String getNumberString(long l) {
		StringBuilder str = new StringBuilder(l + "");
		// A minus sign is not a digit, so no dot goes right after it.
		for (int idx = str.length() - 3; idx > (l < 0 ? 1 : 0); idx -= 3) {
			str.insert(idx, ".");
		}
		return str.toString();
	}
	
	public static String c(String s) {
		// Only an & followed by a valid colour or format character is converted.
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static String[] c(String[] list) {
		ArrayList<String> result = new ArrayList<>();
		for (String s : list) {
			result.add(c(s));
		}
		return result.toArray(new String[result.size()]);
	}
	
	public static String[] toArray(List<String> list) {
		return list.toArray(new String[list.size()]);
	}
	
	public static ArrayList<String> toList(String[] array) {
		return new ArrayList<String>(Arrays.asList(array));
	}
	
	public static String[] lineSplitter(String str, int charlength) {
		String parsedStr = str.replace("\n", "");
		// Newlines are removed first, so they neither count toward the width nor survive. A
		// newline then follows every charlength characters, so abcdefg with 3 gives abc, def and
		// g, and split drops the empty piece after a trailing newline.
		parsedStr = parsedStr.replaceAll("(.{" + charlength + "})", "$1\n");
		return parsedStr.split("\n");
	}
	
	public static String getEnumName(Enum<?> enum_) {
		ArrayList<String> result = new ArrayList<>();
		for (String entry : enum_.name().split("_")) {
			// Each word between underscores is capitalised and the rest lowered, so DARK_RED
			// becomes Dark Red.
			result.add(entry.toUpperCase().charAt(0) + entry.toLowerCase().substring(1));
		}
		return String.join(" ", result);
	}
	
	/**
	 * The word for what a toggle would do: true gives "enable", false gives "disable".
	 */
	public static String ed(boolean enable) {
		return enable ? "§aenable§7" : "§cdisable§7";
	}
	
	public static String getTimeString(int duration) {
		// Units are taken out largest first: 3725 gives 0 days, 1 hour, 2 minutes and 5 seconds,
		// shown as "1 Hour, 2 Minutes, 5 Seconds". Zero units are left out, so 0 gives an empty
		// string.
		long days = TimeUnit.SECONDS.toDays(duration);
		duration -= TimeUnit.DAYS.toSeconds(days);
		
		long hours = TimeUnit.SECONDS.toHours(duration);
		duration -= TimeUnit.HOURS.toSeconds(hours);
		
		long minutes = TimeUnit.SECONDS.toMinutes(duration);
		duration -= TimeUnit.MINUTES.toSeconds(minutes);
		
		long seconds = TimeUnit.SECONDS.toSeconds(duration);
		
		ArrayList<String> result = new ArrayList<>();
		if (days != 0) {
			if (days == 1) result.add(days + " Day");
			else result.add(days + " Days");
		}
		if (hours != 0) {
			if (hours == 1) result.add(hours + " Hour");
			else result.add(hours + " Hours");
		}
		if (minutes != 0) {
			if (minutes == 1) result.add(minutes + " Minute");
			else result.add(minutes + " Minutes");
		}
		if (seconds != 0) {
			if (seconds == 1) result.add(seconds + " Second");
			else result.add(seconds + " Seconds");
		}
		return String.join(", ", result);
	}
	
	public static File exportFile(String resource, boolean replace, TechClass tc) {
		File file = new File(tc.getPluginDirectory() + "/" + resource);
		// The resource is copied only when replace is set or the file is missing, and the File is
		// returned either way.
		if (replace || !file.exists()) tc.getPlugin().saveResource(resource, replace);
		return file;
	}
	
	public static String[] getResources(Class clazz, String path, TechClass tc) {
		URL dirURL = clazz.getClassLoader().getResource(path);
		ArrayList<String> result = new ArrayList<>();
		// For a jar resource the URL path looks like file:/path/to.jar!/entry, so skipping five
		// characters drops "file:" and cutting at ! keeps only the jar path, which stays
		// URL-encoded until it is decoded below.
		String jarPath = dirURL.getPath().substring(5, dirURL.getPath().indexOf("!"));
		JarFile jar = null;
		
		try {
			jar = new JarFile(URLDecoder.decode(jarPath, "UTF-8"));
		}
		catch (UnsupportedEncodingException ex) {
			tc.getPlugin().getServer().getConsoleSender()
					.sendMessage("ERROR - getResources() - couldn't decode the Jar file to index resources.");
		}
		catch (IOException ex) {
			tc.getPlugin().getServer().getConsoleSender()
					.sendMessage("ERROR - getResources() - couldn't perform IO operations on jar file");
		}
		
		Enumeration<JarEntry> entries = jar.entries();
		while (entries.hasMoreElements()) {
			String name = entries.nextElement().getName();
			if (name.startsWith(path)) {
				String entry = name.substring(path.length() + 1);
				String last = name.substring(name.length() - 1);
				// Keeps entries not ending in the jar's separator "/" that contain at least one letter
				// or digit.
				if (!last.equals("/") && entry.matches(".*[a-zA-Z0-9].*")) {
					result.add(entry);
				}
			}
		}
		try {
			jar.close();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
		
		return result.toArray(new String[result.size()]);
	}
	
}
