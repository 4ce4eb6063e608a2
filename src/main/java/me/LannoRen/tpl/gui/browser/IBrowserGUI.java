/*
 * Hooks a BrowserGUI subclass fills: objects, per-object buttons, extra buttons.
 */
package me.LannoRen.tpl.gui.browser;

import java.util.ArrayList;

import me.LannoRen.tpl.gui.item.Button;

public interface IBrowserGUI<OBJ> {
	ArrayList<Searchable<OBJ>> loadObjects();
	Button forEach(OBJ obj);
	void loadAdditionalButtons();
}
