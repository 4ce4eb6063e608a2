package me.LannoRen.tplv50.gui;

import me.LannoRen.tplv50.gui.guiEvents.GUIButtonEvent;

import org.bukkit.inventory.ItemStack;

/**
 * Polled every tick by GUI.sync. Slots are 1-based and 0 means unplaced. equals(GUIItem) is an
 * overload and does not override Object.equals.
 */
public interface GUIItem {

	/**
	 * Will be called on sync.
	 * 
	 * @return Item in the inventory.
	 */
	public ItemStack getCurrentItem();

	/**
	 * Will be called on sync.
	 * 
	 * @return Slot of the item in the inventory.
	 */
	public int getCurrentSlot();

	/**
	 * Will be called on picking.
	 * 
	 * @param event click event.
	 * @see GUIButtonEvent
	 */
	public void onEvent(GUIButtonEvent event);

	/**
	 * Compare with another GUIItem.
	 * 
	 * @param o GUIItem to compare.
	 * @return true if equals.
	 */
	public boolean equals(GUIItem o);

}
