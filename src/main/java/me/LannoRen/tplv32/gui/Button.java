package me.LannoRen.tplv32.gui;

import java.util.HashMap;

import me.LannoRen.tplv32.gui.animations.TitleFrame;

import org.bukkit.inventory.ItemStack;

public class Button {
	
	private GUIItem guiItem;
	private Action action;
	private HashMap<String, String> placeholders;
	/**
	 * tick is the current animation position; maxTick is the sum of all title frame durations.
	 */
	private int tick, maxTick;
	
	public Button(GUIItem guiItem, Action action) {
		this.guiItem = guiItem;
		this.placeholders = new HashMap<String, String>();
		this.action = action;
		this.tick = 0;
		// Must follow the guiItem assignment, since it reads the item's title frames.
		calculateTicks();
	}
	
	/**
	 * adds a Placeholder
	 * @param key Key
	 * @param value Value
	 * @return itself {@link Button}
	 */
	public Button addPlaceholder(String key, String value) {
		placeholders.put(key, value);
		// Frames depend on placeholders, so the total length is recomputed on every change.
		calculateTicks();
		return this;
	}
	
	/**
	 * set the placeholder HashMap
	 * @param placeholders HashMap<String, String> placeholders
	 * @return itself {@link Button}
	 */
	public Button setPlaceholders(HashMap<String, String> placeholders) {
		this.placeholders = placeholders;
		calculateTicks();
		return this;
	}
	
	/**
	 * Calculates the Ticks
	 */
	private void calculateTicks() {
		maxTick = 0;
		if(guiItem.getTitle() != null) {
			for(TitleFrame tp : guiItem.getTitle().getParts(placeholders)) {
				maxTick += tp.getDuration();
			}
		}
	}
	/**
	 * One tick forward
	 */
	public void tick() {
		tick++;
		// Wraps back to 0 once the total is reached: durations 2 and 3 give maxTick 5, so tick
		// runs 0 to 4. With no title, maxTick is 0 and tick stays 0.
		if(maxTick <= tick) tick = 0;
	}
	
	/**
	 * Compares this with another Button
	 * @param other The other Button
	 * @return Equal or not
	 */
	public boolean equals(Button other) {
		// Both sides are built at tick 0, so the animation position never affects the result.
		return this.construct(0).isSimilar(other.construct(0));
	}
	
	/**
	 * constructs the Button
	 * @return ItemStack
	 */
	public ItemStack construct() {
		return construct(tick);
	}
	
	/**
	 * constructs the Button
	 * @param tick Current Tick
	 * @return ItemStack
	 */
	public ItemStack construct(int tick) {
		// Works on a clone so that placeholders and the frame name leave the shared GUIItem's item
		// unchanged.
		CustomItem ci = guiItem.getCustomItem().clone();
		ci.setPlaceholders(placeholders);
		if(guiItem.getTitle() != null) ci.name(guiItem.getTitle().getTitle(tick, placeholders));
		return ci.get();
	}
	
	public GUIItem getGuiItem() {
		return guiItem;
	}
	
	public Action getAction() {
		return action;
	}
	
	public HashMap<String, String> getPlaceholders() {
		return placeholders;
	}
	
}
