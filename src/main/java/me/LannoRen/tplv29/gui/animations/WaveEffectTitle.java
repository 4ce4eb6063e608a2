/*
 * Animated title that sweeps a colour-code boundary across the placeholder-filled content one
 * character per frame, each frame lasting duration. Its four values serialize in constructor
 * order.
 */
package me.LannoRen.tplv29.gui.animations;

import java.util.ArrayList;
import java.util.HashMap;

public class WaveEffectTitle extends Title {
	
	private String primary;
	private String secondary;
	private int duration;
	private String content;
	
	public WaveEffectTitle(String primary, String secondary, int duration, String content) {
		super("~", 3);
		
		this.primary = primary;
		this.secondary = secondary;
		this.duration = duration;
		this.content = content;
	}

	@Override
	public Title deserializeData(String[] data) {
		return new WaveEffectTitle(data[0], data[1], Integer.valueOf(data[2]), data[3]);
	}

	@Override
	public String[] serializeData() {
		return new String[] {primary, secondary, duration + "", content};
	}

	@Override
	public TitleFrame[] getParts(HashMap<String, String> placeholders) {
		
		String content = applyPlaceholders(this.content, placeholders);
		
		String primary = applyPlaceholders(this.primary, placeholders);
		String secondary = applyPlaceholders(this.secondary, placeholders);
		
		ArrayList<TitleFrame> frames = new ArrayList<TitleFrame>();
		
		// The first pass inserts secondary before index i under a primary prefix, so content "ab"
		// gives P+"Sab" and P+"aSb". The second pass swaps the codes, giving S+"Pab" and S+"aPb".
		// That makes 2×length frames, and none for empty content.
		for (int i = 0; i < content.length(); i++) {
			StringBuilder sb = new StringBuilder(content);
			
			sb.insert(i, secondary);
			
			frames.add(new TitleFrame(primary + sb.toString(), duration));
		}
		
		for (int i = 0; i < content.length(); i++) {
			StringBuilder sb = new StringBuilder(content);
			
			sb.insert(i, primary);
			
			frames.add(new TitleFrame(secondary + sb.toString(), duration));
		}
		
		return frames.toArray(new TitleFrame[frames.size()]);
	}
	
	

}
