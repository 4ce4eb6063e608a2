/*
 * Timeline of values laid end to end. Each added frame starts at the latest end and lasts its
 * duration. get returns the value whose range covers a tick, or the fallback value when none does.
 */
package me.LannoRen.tpl.gui.item;

import java.util.ArrayList;

public class KeyFramedData<DATA> {

	private ArrayList<KeyFrame<DATA>> keyFrames;
	private DATA nulled;

	public KeyFramedData(DATA nulled) {
		keyFrames = new ArrayList<KeyFrame<DATA>>();
		this.nulled = nulled;
	}

	public KeyFramedData(DATA nulled, DATA entry) {
		keyFrames = new ArrayList<KeyFrame<DATA>>();
		this.nulled = nulled;
		// A single 100-tick frame covering ticks 0 to 100.
		this.addKeyFrame(new TimedFrame<>(entry, 100));
	}

	public int getEndTick() {
		int tick = 0;
		for (KeyFrame<DATA> all : keyFrames) {
			if (tick < all.getEnd()) {
				tick = all.getEnd();
			}
		}
		return tick;
	}

	public void addKeyFrame(TimedFrame<DATA> frame) {
		// For example, after frames of 100 and 50 ticks, the next frame starts at tick 150.
		int startTick = this.getEndTick();
		int endTick = startTick + frame.getDuration();
		keyFrames.add(new KeyFrame<DATA>(startTick, endTick, frame.getData()));
	}

	public DATA get(int tick) {
		for (KeyFrame<DATA> all : keyFrames) {
			// Both bounds are inclusive, so with frames 0–100 and 100–150, tick 100 returns the
			// first.
			if (all.getStart() <= tick && all.getEnd() >= tick) {
				return all.getData();
			}
		}
		return nulled;
	}

	public ArrayList<KeyFrame<DATA>> getKeyFrames() {
		return keyFrames;
	}

	public void setKeyFrames(ArrayList<KeyFrame<DATA>> keyFrames) {
		this.keyFrames = keyFrames;
	}
}
