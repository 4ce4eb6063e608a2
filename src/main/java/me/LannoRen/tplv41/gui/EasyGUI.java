/*
 * A GUI whose title, size, items and extra settings come from the style file under the
 * GUI-Settings section. The constructor registers this object's defaults there, then reads the
 * stored settings back and applies the title and slot count. The item and setting lookups read
 * that loaded copy.
 */
package me.LannoRen.tplv41.gui;

import me.LannoRen.tplv41.TechClass;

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
        guiSettings = tc.getStyleFile().getGUISettings("GUI-Settings", this.internalName);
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

    public GUIItem getItem(String internalName) {
        for(GUIItem all : guiSettings.getGuiItems()) {
            if(all.getInternalName().equals(internalName)) {
                // Returns a copy, so callers can change the slot, lore or amount without touching
                // the loaded settings. An unknown name is logged and returns null.
                return all.clone();
            }
        }
        tc.log("§cCannot get " + internalName + " in " + this.internalName);
        return null;
    }

    public String getSettingString(String key) {
        return (String) guiSettings.getAdditionalSettings().get(key);
    }

    public int getSettingValue(String key) {
        // The value must be stored as an Integer; a missing key fails when it is unboxed.
        return (int) guiSettings.getAdditionalSettings().get(key);
    }

    public Object getSetting(String key) {
        return guiSettings.getAdditionalSettings().get(key);
    }

    public boolean containsSetting(String key) {
        return guiSettings.getAdditionalSettings().containsKey(key);
    }
}
