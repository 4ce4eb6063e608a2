/*
 * Builds the shared Back button used by GUIs: a sign with a flashing title and a "go back" lore
 * line, registered in the style file's Common.GUI-Items section.
 */
package me.LannoRen.tplv29.stylefile;

import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.animations.FlashingTitle;

import org.bukkit.Material;

public class Common {
	
	private TechClass tc;
	
	public Common(TechClass tc) {
		this.tc = tc;
	}
	
	public GUIItem getBackItem() {
		tc.getStyleFile().register(new GUIItem("Back", new CustomMaterial(Material.SIGN))
		.title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Back"))
		.lore(new String[]{"§7Click to go back"}), "Common.GUI-Items");
		// Returns the item stored in the style file, not the one just built.
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Back");
	}

}
