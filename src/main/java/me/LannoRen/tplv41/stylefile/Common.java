package me.LannoRen.tplv41.stylefile;

import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.gui.GUIItem;
import me.LannoRen.tplv41.gui.animations.FlashingTitle;

public class Common {
	
	private TechClass tc;
	
	public Common(TechClass tc) {
		this.tc = tc;
	}
	
	public GUIItem getBackItem() {
		// Registration is skipped for a key already in the GUI item cache, so calling this every
		// time does not rewrite existing entries.
		tc.getStyleFile().register(new GUIItem("Back", XMaterial.SIGN)
		.title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Back"))
		.lore(new String[]{"§7Click to go back"}), "Common.GUI-Items");
		// Values come from the style file, so a user-edited Back item wins over the defaults
		// above.
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Back");
	}

}
