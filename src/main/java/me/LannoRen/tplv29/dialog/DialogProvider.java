package me.LannoRen.tplv29.dialog;

/**
 * Supplies the name and the fallback texts for a dialog whose style file entry lacks them.
 */
public interface DialogProvider {

	/**
	 * @return Returns the dialog internal name
	 */
	String getInternalName();

	/**
	 * @return Returns the default upper title in case the style file is missing the text
	 */
	String getDefaultUpperTitle();

	/**
	 * @return Returns the default lower title in case the style file is missing the text
	 */
	String getDefaultLowerTitle();

	/**
	 * @return Returns the default action bar in case the style file is missing the text
	 */
	String getDefaultActionBar();

}
