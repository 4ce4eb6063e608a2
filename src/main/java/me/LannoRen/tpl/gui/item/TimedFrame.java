package me.LannoRen.tpl.gui.item;

/**
 * One value together with how many ticks it lasts.
 */
public class TimedFrame<DATA> {

	private DATA data;
	private int duration;

	public TimedFrame(DATA data, int duration) {
		this.data = data;
		this.duration = duration;
	}

	public DATA getData() {
		return data;
	}

	public int getDuration() {
		return duration;
	}
}
