/*
 * Pairs a GUIItem with the Action it runs and the placeholders used to build its ItemStack. A tick
 * counter steps through the item's animated title, and maxTick, the summed frame durations, sets
 * where it wraps. maxTick is recomputed whenever the placeholders change, because the frames are
 * built from them.
 */
package me.LannoRen.tplv29.gui;

import java.util.HashMap;

import me.LannoRen.tplv29.gui.animations.TitleFrame;

import org.bukkit.inventory.ItemStack;

public class Button {

	private GUIItem guiItem;
	private Action action;
	private HashMap<String, String> placeholders;
	
	private int tick;
	private int maxTick;

	public Button(GUIItem guiItem, Action action) {
		this.guiItem = guiItem;
		placeholders = new HashMap<>();
		this.action = action;
		tick = 0;
		calculateTicks();
	}

	public Button addPlaceholder(String placeholder, String replacement) {
		placeholders.put(placeholder, replacement);
		calculateTicks();
		return this;
	}

	/**
	 * Keeps the given map itself, so later addPlaceholder calls also change the caller's map.
	 */
	public Button setPlaceholders(HashMap<String, String> placeholders) {
		this.placeholders = placeholders;
		calculateTicks();
		return this;
	}
	
	private void calculateTicks() {
		maxTick = 0;
		if(guiItem.getTitle() != null) {
			for(TitleFrame all : guiItem.getTitle().getParts(placeholders)) {
				maxTick += all.getDuration();
			}
		}
	}
	
	/**
	 * Wraps at maxTick: with frames of 30 and 5 ticks, tick runs 0 to 34 and then restarts.
	 * Without a title maxTick is 0, so tick stays 0.
	 */
	public void tick() {
		tick++;
		if(maxTick <= tick) tick = 0;
	}

	@SuppressWarnings("deprecation")
	public boolean equals(Button button) {
		return construct(0).isSimilar(button.construct(0));
	}

	public ItemStack construct() {
		return construct(tick);
	}
	
	public ItemStack construct(int tick) {
		CustomItem customItem = guiItem.getCustomItem().clone();
		customItem.setPlaceholders(placeholders);
		if(guiItem.getTitle() != null) {
			customItem.name(guiItem.getTitle().getTitle(tick, placeholders));
		}
		return customItem.get();
	}

	public GUIItem getGuiItem() {
		return guiItem;
	}

	public Action getAction() {
		return action;
	}

	public HashMap<String, String> getPlaceholders(){
		return this.placeholders;
	}

}
