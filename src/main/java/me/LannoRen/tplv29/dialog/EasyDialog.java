package me.LannoRen.tplv29.dialog;

import me.LannoRen.tplv29.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyDialog implements DialogProvider {

	private String internalName;
	private String upperTitle;
	private String lowerTitle;
	private String actionbar;

	private DialogSettings dialogSettings;

	/**
	 * This is a easy way to create and register and open a dialog
	 * @param p : The player who sees the dialog
	 * @param tc : TechClass instance
	 * @param internalName : The internal name for this dialog
	 * @param upperTitle : The upper title for this dialog
	 * @param lowerTitle : The lower title for this dialog
	 * @param actionbar : The action bar for this dialog
	 */
	public EasyDialog(Player p, TechClass tc, String internalName, String upperTitle, String lowerTitle, String actionbar) {
		this.internalName = internalName;
		this.upperTitle = upperTitle;
		this.lowerTitle = lowerTitle;
		this.actionbar = actionbar;

		// Registered before the lookup so the style file knows this dialog's default texts when
		// getDialogSettings reads them.
		tc.getStyleFile().register(this);

		this.dialogSettings = tc.getStyleFile().getDialogSettings(internalName);

		// The Dialog opens itself in its constructor, so creating an EasyDialog shows it
		// immediately. Answers are passed on to onResult.
		new Dialog(p, tc, dialogSettings) {

			@Override
			public boolean result(String result) {
				return onResult(result);
			}

		};

	}

	/**
	 * Once the player wrote something, this method will return what the player wrote
	 * @param result : The message the player wrote
	 * @return Should return true if the message was right, meaning you don't want to open the dialog again after this
	 */
	public abstract boolean onResult(String result);

	@Override
	public String getInternalName() {
		return internalName;
	}

	@Override
	public String getDefaultUpperTitle() {
		return upperTitle;
	}

	@Override
	public String getDefaultLowerTitle() {
		return lowerTitle;
	}

	@Override
	public String getDefaultActionBar() {
		return actionbar;
	}

}
