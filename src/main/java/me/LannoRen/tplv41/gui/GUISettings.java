/*
 * Holds one GUI's loaded settings: its internal name, title, slot count, items and a free-form map
 * of extra values.
 */
package me.LannoRen.tplv41.gui;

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

    /**
     * Returns the stored array itself, so changes to its entries alter these settings;
     * EasyGUI.getItem hands out clones instead.
     */
    public GUIItem[] getGuiItems() {
        return guiItems;
    }

    public HashMap<String, Object> getAdditionalSettings() {
        return additionalSettings;
    }
}
