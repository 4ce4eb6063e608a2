/*
 * Holds one GUI's settings: its internal name, title, slot count, items and a map of extra
 * settings by key. The getters return the stored array and map themselves, so any change a caller
 * makes to them also changes these settings.
 */
package me.LannoRen.tplv29.gui;

import java.util.HashMap;

public class GUISettings {

	private String internalName;
	private String title;
	private int slots;
	private GUIItem[] guiItems;
	private HashMap<String, Object> additionalSettings;
	
	public GUISettings(String internalName, String title, int slots, GUIItem[] guiItems, HashMap<String, Object> additionalSettings) {
		this.internalName = internalName;
		this.title = title;
		this.slots = slots;
		this.guiItems = guiItems;
		this.additionalSettings = additionalSettings;
	}

	public String getInternalName() {
		return internalName;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getSlots() {
		return slots;
	}
	
	public GUIItem[] getGuiItems() {
		return guiItems;
	}
	
	public HashMap<String, Object> getAdditionalSettings() {
		return additionalSettings;
	}
	
}
