/*
 * Dialog provider whose constructor arguments serve as the default texts. The constructor
 * registers this object with the style file, loads the settings stored under its internal name,
 * and at once opens a Dialog for the player. That dialog hands each answer to onResult, and its
 * return value decides whether the dialog stays closed or opens again.
 */
package me.LannoRen.tplv21.dialog;

import me.LannoRen.tplv21.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyDialog implements DialogProvider {

	private String internalName;
	private String upperTitle;
	private String lowerTitle;
	private String actionbar;
	
	private DialogSettings dialogSettings;
	
	public EasyDialog(Player p, TechClass tc, String internalName, String upperTitle, 
			String lowerTitle, String actionbar) {
		this.internalName = internalName;
		this.upperTitle = upperTitle;
		this.lowerTitle = lowerTitle;
		this.actionbar = actionbar;
		tc.getStyleFile().register(this);
		
		this.dialogSettings = tc.getStyleFile().getDialogSettings(internalName);
		new Dialog(p, tc, this.dialogSettings) {
			
			@Override
			public boolean result(String result) {
				return onResult(result);
			}
		};
	}
	
	public abstract boolean onResult(String result);

	@Override
	public String getInternalName() {
		return this.internalName;
	}

	@Override
	public String getDefaultUpperTitle() {
		return this.upperTitle;
	}

	@Override
	public String getDefaultLowerTitle() {
		return this.lowerTitle;
	}

	@Override
	public String getDefaultActionBar() {
		return this.actionbar;
	}
	
	
	
	
}
