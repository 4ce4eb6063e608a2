/*
 * Single-frame title: the stored text with placeholders applied, shown with a fixed delay of 3;
 * serialization keeps only that text, and deserializeData reads it back from data[0].
 */
package me.LannoRen.tplv29.gui.animations;

import java.util.HashMap;

public class StaticTitle extends Title {

	private String title;
	
	public StaticTitle(String title) {
		super("", 0);
		
		this.title = title;
	}

	@Override
	public Title deserializeData(String[] data) {
		return new StaticTitle(data[0]);
	}

	@Override
	public String[] serializeData() {
		return new String[] {title};
	}
	
	@Override
	public TitleFrame[] getParts(HashMap<String, String> placeholders) {
		
		String title = applyPlaceholders(this.title, placeholders);
		
		return new TitleFrame[] {new TitleFrame(title, 3)};
	}
	
	

}
