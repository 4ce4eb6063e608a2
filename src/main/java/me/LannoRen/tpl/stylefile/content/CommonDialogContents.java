/*
 * Base dialog contents that take all three message methods from CommonPhrases, so subclasses only
 * supply their entries.
 */
package me.LannoRen.tpl.stylefile.content;

import me.LannoRen.tpl.stylefile.DialogContents;

public abstract class CommonDialogContents implements DialogContents {

	@Override
	public String commandDisabledMessage() {
		return CommonPhrases.DIALOG_COMMANDBLOCKED;
	}

	@Override
	public String closedMessage() {
		return CommonPhrases.DIALOG_CLOSED;
	}

	@Override
	public String closedCommandString() {
		return CommonPhrases.DIALOG_CLOSECOMMAND;
	}

}
