/*
 * Opens a GUI built from the style file's StyleFileGUI layout and keeps a back callback and a GUI
 * name. Construction refreshes the view and opens it at once.
 */
package me.LannoRen.tpl.stylefile.gui;

import me.LannoRen.tpl.Callback;
import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.gui.EasyGUI;

import org.bukkit.entity.Player;

public class StyleFileGUI extends EasyGUI {

	private Callback<Player> back;
	private String guiName;
	
	public StyleFileGUI(Player player, TechClass tc, Callback<Player> back, String guiName) {
		super(player, tc.getStyleFile().getGUI("StyleFileGUI"), tc);
		this.back = back;
		this.guiName = guiName;
		refresh();
		openGUI();
	}

	private void refresh() {
		
	}

}
