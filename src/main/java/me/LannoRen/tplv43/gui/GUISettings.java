/*
 * Plain holder for one GUI's configured internal name, title and button styles, which EasyGUI
 * reads from the style file; the style array is returned as stored.
 */
package me.LannoRen.tplv43.gui;

public class GUISettings {

    private String internalName;
    private String title;
    private ButtonStyle[] buttonStyles;

    public GUISettings(String internalName, String title, ButtonStyle[] buttonStyles) {
        this.internalName = internalName;
        this.title = title;
        this.buttonStyles = buttonStyles;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getTitle() {
        return title;
    }

    public ButtonStyle[] getButtonStyles() {
        return buttonStyles;
    }
}
