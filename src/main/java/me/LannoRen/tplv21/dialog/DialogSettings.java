/*
 * Holds one dialog's texts: the name it is looked up by, the upper and lower title and the action
 * bar text. Dialog fills placeholders into these before showing them and skips the action bar when
 * its text is empty.
 */
package me.LannoRen.tplv21.dialog;

public class DialogSettings {

	private String internalName;
	private String upperTitle;
	private String lowerTitle;
	private String actionBar;
	
	public DialogSettings(String internalName, String upperTitle, String lowerTitle, String actionBar) {
		this.internalName = internalName;
		this.upperTitle = upperTitle;
		this.lowerTitle = lowerTitle;
		this.actionBar = actionBar;
	}

	public String getInternalName() {
		return internalName;
	}

	public String getUpperTitle() {
		return upperTitle;
	}

	public String getLowerTitle() {
		return lowerTitle;
	}

	public String getActionBar() {
		return actionBar;
	}
}
