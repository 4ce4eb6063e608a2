/*
 * Base of the animated item titles. A title is kept as one string whose parts are joined by a
 * separator, and getTitleFromString tells the kinds apart by how many times each kind's separator
 * occurs. getParts gives the frames for a set of placeholders, and getTitle picks the frame that a
 * tick falls in by adding up the frame durations.
 */
package me.LannoRen.tplv29.gui.animations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class Title {
	
	private String seperator;
	private int seperatorAmount;
	
	public static Title getTitleFromString(String title) {

		ArrayList<Title> availableTitles = new ArrayList<Title>();
		// These empty instances only supply each kind's separator, count and deserialize; the
		// first kind that matches wins, so the order of this list matters, and a string matching
		// none becomes a StaticTitle.
		availableTitles.add(new WaveEffectTitle("", "", 0, ""));
		availableTitles.add(new FlashingTitle("", 0, "", 0, ""));
		
		for (Title all : availableTitles) {
			if (StringUtils.countMatches(title, all.getSeperator()) == all.getSeperatorAmount()) {
				return all.deserialize(title);
			}
		}
		
		return new StaticTitle(title);
	}
	
	public Title(String seperator, int seperatorAmount) {
		this.seperator = seperator;
		this.seperatorAmount = seperatorAmount;
	}
	
	public abstract Title deserializeData(String[] data);
	public abstract String[] serializeData();
	
	public Title deserialize(String title) {
		return deserializeData(title.split(seperator));
	}
	
	public String serialize() {
		return String.join(seperator, serializeData());
	}
	
	public abstract TitleFrame[] getParts(HashMap<String, String> placeholders);
	
	public String getSeperator() {
		return seperator;
	}
	
	public int getSeperatorAmount() {
		return seperatorAmount;
	}
	
	public String getTitle(int tick, HashMap<String, String> placeholders) {
		int current = 0;
		
		for (TitleFrame all : getParts(placeholders)) {
			current += all.getDuration();
			
			// Frame ends are inclusive: with frames of 30 and 5 ticks, tick 30 still gives the
			// first frame, tick 31 the second, and any tick past 35 gives Not-Found.
			if (current >= tick) {
				return all.getTitle();
			}
		}
		
		return "Not-Found";
	}
	
	protected String applyPlaceholders(String string, HashMap<String, String> placeholders) {
		String output = string;
		
		for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
			output = output.replace(placeholder.getKey(), placeholder.getValue());
		}
		
		return output;
	}
	
}
