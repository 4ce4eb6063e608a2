package me.LannoRen.tplv29.dialog;

/**
 * Holds the texts of one dialog. Fields are set only in the constructor. An empty action bar means
 * Dialog sends none.
 */
public class DialogSettings {

	private String internalName;
	private String upperTitle;
	private String lowerTitle;
	private String actionBar;

	/**
	 * This is the settting for a dialog, the text used is defined here
	 * @param internalName : The internal name for this dialog
	 * @param upperTitle : The upper title for this dialog
	 * @param lowerTitle : The lower title for this dialog
	 * @param actionBar : The action bar for this dialog
	 */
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
