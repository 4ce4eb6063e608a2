/*
 * Describes the one-prompt dialog used for browser searches. It reuses the shared blocked-command
 * text and close keyword but has its own closed message.
 */
package me.LannoRen.tpl.stylefile.content;

import java.util.ArrayList;

import me.LannoRen.tpl.dialog.DialogEntry;
import me.LannoRen.tpl.stylefile.DialogContents;

public class BrowserSearchDialog implements DialogContents {

	@Override
	public String commandDisabledMessage() {
		return CommonPhrases.DIALOG_COMMANDBLOCKED;
	}
	@Override
	public String closedMessage() {
		return "&7You &cclosed &7the search";
	}
	@Override
	public String closedCommandString() {
		return CommonPhrases.DIALOG_CLOSECOMMAND;
	}

	@Override
	public DialogEntry[] entries() {
		// A single entry that asks for the search term and says that typing close aborts.
		return new DialogEntry[] {
				new DialogEntry("&fSearch", "&7Type in a search term", "&7Type in &cclose &7to abort", new ArrayList<String>()),
		};
	}

}
