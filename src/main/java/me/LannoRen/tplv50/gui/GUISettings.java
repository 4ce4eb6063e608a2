/*
 * Holds one GUI's loaded settings: its internal name, title and button styles, which EasyGUI reads
 * from the style file.
 */
package me.LannoRen.tplv50.gui;

public class GUISettings {

	private String internalName, title;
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
