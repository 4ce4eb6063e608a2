package me.LannoRen.tplv29.gui;

import me.LannoRen.tplv29.TechClass;

import org.bukkit.entity.Player;

/**
 * Base for GUIs whose title, slots, items and extra settings are read from the style file's
 * "GUI-Settings" section, keyed by internalName.
 */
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
		// The fields are assigned before this call because register receives this and may read
		// them through the getters.
		tc.getStyleFile().register(this, "GUI-Settings");
		this.guiSettings = tc.getStyleFile().getGUISettings("GUI-Settings", internalName);
		// Title and slots come from the loaded settings, not straight from the constructor
		// arguments.
		setTitle(guiSettings.getTitle());
		setSlots(guiSettings.getSlots());
	}

	@Override
	public String getInternalName() {
		return internalName;
	}
	
	@Override
	public String getDefaultTitle() {
		return defaultTitle;
	}
	
	@Override
	public int getDefaultSlots() {
		return defaultSlots;
	}
	
	/**
	 * Returns a GUI Item by the internalName
	 * @param internalName InternalName of the GUI Item
	 * @return The GUI Item
	 */
	public GUIItem getItem(String internalName) {
		for(GUIItem itm : guiSettings.getGuiItems()) {
			// Returns a clone so callers can change it without altering the shared settings.
			if(itm.getInternalName().equals(internalName)) return itm.clone();
		}
		// Logs the miss and returns null when no item matches.
		tc.log("§cCannot get " + internalName + " in " + this.internalName);
		return null;
	}
	
	/**
	 * Return an additional setting by the key
	 * @param key The key
	 * @return Additional setting
	 */
	public String getSettingString(String key) {
		// Returns null for a missing key; a value that is not a String throws ClassCastException.
		return (String) (guiSettings.getAdditionalSettings().get(key));
	}
	
	/**
	 * Return an additional setting by the key
	 * @param key The key
	 * @return Additional setting
	 */
	public int getSettingValue(String key) {
		// Unboxing throws NullPointerException for a missing key and ClassCastException for a
		// non-Integer value.
		return (Integer) (guiSettings.getAdditionalSettings().get(key));
	}
	
	/**
	 * Return an additional setting by the key
	 * @param key The key
	 * @return Additional setting
	 */
	public Object getSetting(String key) {
		return guiSettings.getAdditionalSettings().get(key);
	}

	/**
	 * Return if a setting exists
	 * @param key The key
	 * @return Whether the setting exists
	 */
	public boolean containsSetting(String key) {
		return guiSettings.getAdditionalSettings().containsKey(key);
	}
	
}
