/*
 * GUI whose title and slot count come from the style file. The constructor registers this object
 * as the provider of defaults under GUI-Settings, then reads the stored settings for its internal
 * name and applies their title and slots. Item and setting lookups are served from those loaded
 * settings.
 */
package me.LannoRen.tplv21.gui;

import me.LannoRen.tplv21.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyGUI extends GUI implements GUISettingsProvider {

	private TechClass tc;
	private String internalName;
	private String defaultTitle;
	private int defaultSlots;
	
	private GUISettings guiSettings;
	
	public EasyGUI(Player p, TechClass tc, String internalName, String defaultTitle, int defaultSlots) {
		super(p, tc);
		this.tc = tc;
		this.internalName = internalName;
		this.defaultTitle = defaultTitle;
		this.defaultSlots = defaultSlots;
		tc.getStyleFile().register(this, "GUI-Settings");
		this.guiSettings = tc.getStyleFile().getGUISettings("GUI-Settings", internalName);
		setTitle(this.guiSettings.getTitle());
		setSlots(this.guiSettings.getSlots());
	}

	@Override
	public String getInternalName() {
		return this.internalName;
	}

	@Override
	public String getDefaultTitle() {
		return this.defaultTitle;
	}

	@Override
	public int getDefaultSlots() {
		return this.defaultSlots;
	}
	
	/**
	 * Returns a clone, so callers can change the item without touching the loaded settings; an
	 * unknown name is logged and yields null.
	 */
	public GUIItem getItem(String internalName) {
		for(GUIItem all : this.guiSettings.getGuiItems()) {
			if(all.getInternalName().equals(internalName))
				return all.clone();
		}
		tc.log("§cCannot get " + internalName + " in " 
				+ this.internalName);
		return null;
	}
		
	public String getSettingString(String key) {
		// The cast throws ClassCastException when the stored value is not a String.
		return (String) this.guiSettings.getAdditionalSettings().get(key);
	}
		
	public int getSettingValue(String key) {
		// Unboxing throws NullPointerException for a missing key and ClassCastException for a
		// value that is not an Integer.
		return (Integer) this.guiSettings.getAdditionalSettings().get(key);
	}
		
	public Object getSetting(String key) {
		return this.guiSettings.getAdditionalSettings().get(key);
	}
	
	public boolean containsSetting(String key) {
		return this.guiSettings.getAdditionalSettings().containsKey(key);
	}
}
