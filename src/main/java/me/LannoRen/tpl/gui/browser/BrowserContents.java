/*
 * Declares one method returning an array of configured key-framed items.
 */
package me.LannoRen.tpl.gui.browser;

import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;

public interface BrowserContents {
	ConfigKeyFramedItem[] browserContents();
}
