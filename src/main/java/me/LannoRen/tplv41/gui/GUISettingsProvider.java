/*
 * Defaults a GUI offers to the style file, keyed by its internal name.
 */
package me.LannoRen.tplv41.gui;

import java.util.HashMap;

public interface GUISettingsProvider {

    String getInternalName();

    String getDefaultTitle();

    int getDefaultSlots();

    GUIItem[] getDefaultGUIItems();

    HashMap<String, Object> getDefaultAdditionalSettings();
}
