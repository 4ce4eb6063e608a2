/*
 * Describes one GUI: its title, size and framed items.
 */
package me.LannoRen.tpl.stylefile;

import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;

public interface GUIContents {
	
	public String title();
	
	public int size();
	
	public ConfigKeyFramedItem[] items();
	
}
