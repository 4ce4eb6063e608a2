package me.LannoRen.tplv21.gui;

import java.util.HashMap;

import me.LannoRen.tplv21.gui.animations.TitleFrame;

import org.bukkit.inventory.ItemStack;

/**
 * This class represents a button in a gui/inventory
 * The button can be animated if the set GUIItem has a Title which contains multiple TitleFrames.
 * The button has an internal tick, which can be advanced with {@link #tick()} 
 * this increased the tick and switches the displayed title.
 * After the animations max ticks are reached, the tick set back to 0
 * To display a title, the max tick length must be at least 1.
 */
public class Button {
	
	private GUIItem guiItem;
	private Action action;
	
	private HashMap<String,String> placeholders;
	
	private int tick;
	private int maxTick;
	
	public Button(GUIItem guiItem, Action action) {
		this.guiItem = guiItem;
		this.placeholders = new HashMap<String,String>();
		this.action = action;
		this.tick = 0;
		
		calculateTicks();
	}
	
	/**
	 * Adds a placeholder
	 * @param placeholder
	 * @param replacement
	 * @return this button, for chaining
	 */
	public Button addPlaceholder(String placeholder, String replacement) {
		this.placeholders.put(placeholder, replacement);
		calculateTicks();
		return this;
	}
	
	/**
	 * Sets the placeholders
	 * @param placeholders
	 * @return this button, for chaining
	 */
	public Button setPlaceholders(HashMap<String,String> placeholders) {
		// The map is stored as given. Later edits to it change construct output, but maxTick is
		// only recalculated through these setters.
		this.placeholders = placeholders;
		calculateTicks();
		return this;
	}
	
	/**
	 * maxTick is the sum of frame durations, with placeholders applied since frames may depend on
	 * them; frames of 30 and 5 give 35. Every placeholder setter recalculates it.
	 */
	private void calculateTicks() {
		this.maxTick = 0;
		if(guiItem.getTitle() != null) {
			for(TitleFrame all : guiItem.getTitle().getParts(placeholders)) {
				this.maxTick+=all.getDuration();
			}
		}
	}
	
	/**
	 * Switches to the next title frame
	 */
	public void tick() {
		// Wraps to 0 on reaching maxTick, so with 35 the tick runs 0 to 34. With no title, maxTick
		// is 0 and tick stays 0.
		this.tick++;
		if(this.maxTick <= this.tick) {
			this.tick = 0;
		}
	}
	
	/**
	 * Checks if both buttons are equal without their animation state
	 * @param button
	 * @return true, if both buttons are equal, can be compared by using the .isSimilar function of ItemStack
	 */
	public boolean equals(Button button) {
		// Compares the items at tick 0, so the animation state does not matter. This overloads
		// rather than overrides Object.equals, so collections never call it.
		return construct(0).isSimilar(button.construct(0));
	}
	
	/**
	 * Constructs the button for the current animation tick
	 * @return current button
	 */
	public ItemStack construct() {
		return construct(this.tick);
	}
	
	/**
	 * Constructs the button for a selected animation tick
	 * @return current button
	 */
	public ItemStack construct(int tick) {
		// Works on a clone, so placeholder replacement never alters the GUIItem's shared item.
		CustomItem customItem = guiItem.getCustomItem().clone();
		customItem.setPlaceholders(placeholders);
		if(guiItem.getTitle() != null)
			customItem.name(guiItem.getTitle().getTitle(tick, placeholders));
		return customItem.construct();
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
