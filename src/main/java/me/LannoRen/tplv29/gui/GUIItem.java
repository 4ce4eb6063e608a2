/*
 * Ties a CustomItem to an internal name, an optional animated title and an inventory slot. The
 * item-shaping methods pass each change on to the wrapped CustomItem and return this item, so
 * calls can be chained. clone() gives a copy whose CustomItem can be changed without touching the
 * original.
 */
package me.LannoRen.tplv29.gui;

import java.util.ArrayList;

import me.LannoRen.tplv29.gui.animations.StaticTitle;
import me.LannoRen.tplv29.gui.animations.Title;

public class GUIItem {
	
	private String internalName;
	private CustomItem customItem;
	private Title title;
	private int slot;
	
	/**
	 * Used only by clone(), which passes in every field directly.
	 */
	private GUIItem(String internalName, CustomItem customItem, Title title, int slot) {
		this.internalName = internalName;
		this.customItem = customItem;
		this.title = title;
		this.slot = slot;
	}
	
	/**
	 * This form sets no internal name and makes a fixed title from the item's current name.
	 */
	public GUIItem(CustomItem customItem) {
		this.customItem = customItem;
		title = new StaticTitle(customItem.getName());
		slot = 0;
	}
	
	/**
	 * This form sets no title, so code that reads getTitle() gets null here.
	 */
	public GUIItem(String internalName, CustomMaterial cm) {
		this.internalName = internalName;
		customItem = new CustomItem(cm);
		title = null;
		slot = 0;
	}
	
	public GUIItem material(CustomMaterial cm) {
		customItem.material(cm);
		return this;
	}
	
	public GUIItem amount(int amount) {
		customItem.amount(amount);
		return this;
	}
	
	public GUIItem loreLine(String lore) {
		customItem.loreLine(lore); 
		return this;
	}
	
	public GUIItem firstLoreLine(String lore) {
		customItem.firstLoreLine(lore);
		return this;
	}
	
	public GUIItem lore(ArrayList<String> lore) {
		customItem.lore(lore);
		return this;
	}
	
	public GUIItem lore(String[] lore) {
		customItem.lore(lore);
		return this;
	}
	
	public GUIItem loreLines(ArrayList<String> lore) {
		customItem.loreLines(lore);
		return this;
	}
	
	public GUIItem loreLines(String[] lore) {
		customItem.loreLines(lore);
		return this;
	}
	
	public GUIItem title(Title title) {
		this.title = title;
		return this;
	}
	
	public GUIItem slot(int slot) {
		this.slot = slot;
		return this;
	}
	
	public Title getTitle() {
		return title;
	}
	
	public int getSlot() {
		return slot;
	}

	public String getInternalName() {
		return internalName;
	}

	public CustomItem getCustomItem() {
		return customItem;
	}
	
	/**
	 * The CustomItem is cloned, but the Title object is shared with the copy.
	 */
	public GUIItem clone() {
		return new GUIItem(internalName, customItem.clone(), title, slot);
	}
	
	/**
	 * Compares the name, the serialized item, the serialized title and the slot, so both items
	 * need a non-null name and title.
	 */
	public boolean equals(GUIItem other) {
		return ((this.internalName.equals(other.getInternalName()) && this.customItem.serialize().equals(other.getCustomItem().serialize()) 
				&& this.title.serialize().equals(other.getTitle().serialize()) && this.slot == other.getSlot()));
	}
	
}
