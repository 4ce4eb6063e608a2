/*
 * Opens a 54-slot menu titled "Editing Item" for the player as soon as it is built; refresh places
 * no buttons and no button styles are defined.
 */
package me.LannoRen.tplv50.gui.itemEditor;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.gui.ButtonStyle;
import me.LannoRen.tplv50.gui.EasyGUI;

import org.bukkit.entity.Player;

public class ItemEditor extends EasyGUI {

	public ItemEditor(Player p, TechClass tc) {
		super(p, tc, "ItemEditor", "Editing Item", 54);
		
		refresh();
		openGUI();
	}
	
	public void refresh() {
		
	}
	
	@Override
	public ButtonStyle[] getButtonStyles() {
		return null;
	}
}
