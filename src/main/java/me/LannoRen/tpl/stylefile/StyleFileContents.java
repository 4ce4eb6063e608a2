/*
 * Supplies the prefix, named texts, GUIs and dialogs that StyleFile registers as defaults.
 */
package me.LannoRen.tpl.stylefile;

import java.util.HashMap;

public interface StyleFileContents {
	
	public String prefix();
	
	public HashMap<String, String> text();
	
	public HashMap<String, GUIContents> guis();
	
	public HashMap<String, DialogContents> dialogs();
	
}
