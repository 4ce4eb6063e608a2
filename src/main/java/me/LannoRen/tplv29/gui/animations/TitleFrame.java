package me.LannoRen.tplv29.gui.animations;

/**
 * One frame of a title together with how many ticks it lasts.
 */
public class TitleFrame {

	private String title;
	/**
	 * Ticks. getTitle adds these up to find the frame for a tick.
	 */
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
