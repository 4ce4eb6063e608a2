/*
 * Supplies a GUI's internal name, default title and default button styles.
 */
package me.LannoRen.tplv43.gui;

public interface GUISettingsProvider {

    String getInternalName();
    String getDefaultTitle();
    ButtonStyle[] getButtonStyles();
}
