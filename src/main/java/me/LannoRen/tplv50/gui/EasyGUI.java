/*
 * Base for GUIs whose title and button styles come from the style file, keyed by the GUI's
 * internal name. The constructor registers this GUI as a settings provider under "GUI-Settings",
 * then loads its settings and takes the title from them. Subclasses fetch styles or ready items by
 * name and add buttons as SimpleItems.
 */
package me.LannoRen.tplv50.gui;

import me.LannoRen.tplv50.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyGUI extends SimpleGUI implements GUISettingsProvider {

	private TechClass tc;
	private String internalName, defaultTitle;
	private GUISettings guiSettings;

	public EasyGUI(Player p, TechClass tc, String internalName, String defaultTitle, int slots) {
		super(p, tc);
		this.tc = tc;
		this.internalName = internalName;
		this.defaultTitle = defaultTitle;
		// Registration runs before getGUISettings, and setTitle then uses the title that lookup
		// returns.
		tc.getStyleFile().register(this, "GUI-Settings");
		this.guiSettings = tc.getStyleFile().getGUISettings("GUI-Settings", internalName);
		setTitle(guiSettings.getTitle());
		setSlots(slots);
	}

	public String getInternalName() {
		return internalName;
	}

	public String getDefaultTitle() {
		return defaultTitle;
	}

	/**
	 * Returns null when neither the loaded settings nor this GUI's own getButtonStyles has the
	 * name, and logs every miss in the loaded settings.
	 */
	public ButtonStyle getStyle(String internalName) {
		for (ButtonStyle all : guiSettings.getButtonStyles()) {
			if (all.getName().equals(internalName)) return all;
		}
		// A style missing from the style file falls back to this GUI's default style.
		tc.log("§cCannot get " + internalName + " in " + this.internalName);
		for (ButtonStyle all : getButtonStyles()) {
			if (all.getName().equals(internalName)) return all;
		}
		return null;
	}

	public CustomItem getItem(String internalName) {
		return getStyle(internalName).toItem();
	}

	public void setButton(CustomItem customItem, Action action, int slot) {
		super.addButton(new SimpleItem(customItem, action, slot));
	}

	/**
	 * Slot 0 is the value GUI.sync replaces with the first free slot counting from 1.
	 */
	public void setButton(CustomItem customItem, Action action) {
		super.addButton(new SimpleItem(customItem, action, 0));
	}

}
