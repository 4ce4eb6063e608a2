package me.LannoRen.tplv29.gui;

import java.util.HashMap;

/**
 * Supplies the default values for a GUI's settings entry. EasyGUI implements the first three; its
 * subclasses must supply the items and additional settings.
 */
public interface GUISettingsProvider {
	
	/**
	 * Returns the InternalName of the GUI
	 * @return InternalName
	 */
	public String getInternalName();
	
	/**
	 * Returns the Default Title of the GUI
	 * @return Default Title
	 */
	public String getDefaultTitle();

	/**
	 * Returns the Default Slots of the GUI
	 * @return Default Slots
	 */
	public int getDefaultSlots();
	
	/**
	 * Returns the Default GUI Items of the GUI
	 * @return Default GUI Items
	 */
	public GUIItem[] getDefaultGUIItems();
	
	/**
	 * Returns the Default Additional Settings of the GUI
	 * @return Default Additional Settings
	 */
	public HashMap<String, Object> getDefaultAdditionalSettings();
	
}
