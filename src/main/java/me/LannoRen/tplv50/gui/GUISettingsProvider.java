/*
 * Supplies a GUI's internal name, default title and default button styles.
 */
package me.LannoRen.tplv50.gui;

public interface GUISettingsProvider {

	public String getInternalName();

	public String getDefaultTitle();

	public ButtonStyle[] getButtonStyles();

}
