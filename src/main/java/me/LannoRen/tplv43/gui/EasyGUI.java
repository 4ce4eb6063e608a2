/*
 * Base for GUIs whose title and button styles come from the plugin's style file. The constructor
 * registers this GUI as a settings provider under GUI-Settings, reads its settings back by
 * internal name, and then sets the title and slot count. Subclasses supply default button styles;
 * buttons are looked up by style name and placed by slot.
 */
package me.LannoRen.tplv43.gui;

import me.LannoRen.tplv43.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyGUI extends GUI implements GUISettingsProvider {

    private TechClass tc;

    private String internalName;
    private String defaultTitle;
    private GUISettings guiSettings;

    public EasyGUI(Player p, TechClass tc, String internalName, String defaultTitle, int slots) {
        super(p,tc);
        this.tc = tc;
        this.internalName = internalName;
        this.defaultTitle = defaultTitle;
        tc.getStyleFile().register(this, "GUI-Settings");
        this.guiSettings = tc.getStyleFile().getGUISettings("GUI-Settings", internalName);
        setTitle(guiSettings.getTitle());
        setSlots(slots);
    }

    @Override
    public String getInternalName() {
        return internalName;
    }

    @Override
    public String getDefaultTitle() {
        return defaultTitle;
    }

    /**
     * Returns the first style with exactly this name; if none matches, logs and falls back to this
     * GUI's default style of that name.
     */
    public ButtonStyle getStyle(String internalName){
        for(ButtonStyle all : guiSettings.getButtonStyles()){
            if(all.getName().equals(internalName)) return all;
        }
        // This log fires on every miss in the configured styles, even when the default list then
        // supplies the style.
        tc.log("§cCannot get "+internalName+" in "+this.internalName);
        for(ButtonStyle all : getButtonStyles()){
            if(all.getName().equals(internalName)) return all;
        }
        return null;
    }

    public CustomItem getItem(String internalName){
        return getStyle(internalName).toItem();
    }

    public void setButton(CustomItem customItem, Action action, int slot){
        setButton(new AnimatedItem(customItem), action, slot);
    }

    public void addButton(CustomItem customItem, Action action){
        // Takes the first free slot from 1.
        int slot = 1;
        while(containsButton(slot)) slot++;
        // For example, with slots 1 and 2 taken, this places the item in slot 3; slot 0 is never
        // picked.
        setButton(customItem, action, slot);
    }

}
