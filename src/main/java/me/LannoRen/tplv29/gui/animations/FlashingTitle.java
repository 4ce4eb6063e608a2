/*
 * Animated title alternating two frames: the placeholder-filled content behind the primary prefix
 * for primaryDelay, then behind the secondary prefix for secondaryDelay; its five values serialize
 * in constructor order.
 */
package me.LannoRen.tplv29.gui.animations;

import java.util.HashMap;

public class FlashingTitle extends Title {
	
	private String primary;
	private int primaryDelay;
	private String secondary;
	private int secondaryDelay;
	private String content;
	
	public FlashingTitle(String primary, int primaryDelay, String secondary, int secondaryDelay, String content) {
		super("ƒ", 4);
		this.primary = primary;
		this.primaryDelay = primaryDelay;
		this.secondary = secondary;
		this.secondaryDelay = secondaryDelay;
		this.content = content;
	}
	
	@Override
	public Title deserializeData(String[] data) {
		// Entries 1 and 3 must parse as integers, otherwise Integer.valueOf throws
		// NumberFormatException.
		return new FlashingTitle(data[0], Integer.valueOf(data[1]), data[2], Integer.valueOf(data[3]), data[4]);
	}

	@Override
	public String[] serializeData() {
		return new String[] {primary, primaryDelay + "", secondary, secondaryDelay + "", content};
	}
	
	@Override
	public TitleFrame[] getParts(HashMap<String, String> placeholders) {
		
		String title = applyPlaceholders(content, placeholders);
		
		String primary = applyPlaceholders(this.primary, placeholders);
		String secondary = applyPlaceholders(this.secondary, placeholders);
		
		// Example: prefixes "§b§l" and "§f§l" around "Next" give "§b§lNext" then "§f§lNext".
		return new TitleFrame[] {new TitleFrame(primary + title, primaryDelay), new TitleFrame(secondary + title, secondaryDelay)};
	}

}
