package me.LannoRen.tplv21.dialog;

/**
 * Supplies the default texts for a dialog. getInternalName is the key its settings are registered
 * and looked up under.
 */
public interface DialogProvider {
	
	/**
	 * This value represents the identifier of the registered dialogs
	 * @return internal name of the dialog
	 */
	public String getInternalName();
	
	/**
	 * This represents the default upper title
	 * @return default upper value
	 */
	public String getDefaultUpperTitle();
	
	
	/**
	 * This represents the default lower title
	 * @return default lower value
	 */
	public String getDefaultLowerTitle();
	
	
	/**
	 * This represents the default actionbar
	 * @return default actionbar
	 */
	public String getDefaultActionBar();
}
