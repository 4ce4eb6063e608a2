/*
 * Describes one dialog: two messages, a command string and its ordered entries.
 */
package me.LannoRen.tpl.stylefile;

import me.LannoRen.tpl.dialog.DialogEntry;

public interface DialogContents {
	public String commandDisabledMessage();
	
	public String closedMessage();
	
	public String closedCommandString();
	
	public DialogEntry[] entries();
	
}
