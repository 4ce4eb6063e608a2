/*
 * Holds the dialog message texts and the close keyword that the dialog content classes share.
 */
package me.LannoRen.tpl.stylefile.content;

public class CommonPhrases {

	public static final String DIALOG_COMMANDBLOCKED = "&7Close the dialog with &cclose";
	public static final String DIALOG_CLOSECOMMAND = "close";
	public static final String DIALOG_CLOSED = "&7You &cclosed &7the dialog";

}
