package me.LannoRen.tplv29.gui.animations;

/**
 * One frame of an animated title: its text and how many ticks it is shown.
 */
public class TitleFrame {
	
	private String title;
	private int duration;
	
	public TitleFrame(String title, int duration) {
		this.title = title;
		this.duration = duration;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getDuration() {
		return duration;
	}
	
}
