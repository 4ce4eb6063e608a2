/*
 * Steps through a KeyFramedData timeline one tick at a time and returns the value at the current
 * tick.
 */
package me.LannoRen.tpl.gui.item;

import me.LannoRen.tpl.gui.Tickable;

public class FrameTimer<DATA> implements Tickable {

	private KeyFramedData<DATA> keyFramedData;
	private int frame;

	public FrameTimer(KeyFramedData<DATA> keyFramedData) {
		this.keyFramedData = keyFramedData;
		frame = 0;
	}

	public void tick() {
		frame++;
		// With an end tick of 150 the counter runs from 0 to 149. With no frames it stays at 0.
		if (frame >= keyFramedData.getEndTick()) {
			frame = 0;
		}
	}

	public KeyFramedData<DATA> getKeyFramedData() {
		return keyFramedData;
	}

	public DATA get() {
		return this.keyFramedData.get(this.frame);
	}
}
