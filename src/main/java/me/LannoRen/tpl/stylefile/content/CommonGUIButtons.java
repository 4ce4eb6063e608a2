/*
 * Holds a builder for the Back button that the style-file GUIs share.
 */
package me.LannoRen.tpl.stylefile.content;

import me.LannoRen.tpl.gui.animations.amount.StaticAmount;
import me.LannoRen.tpl.gui.animations.custommaterial.StaticMaterial;
import me.LannoRen.tpl.gui.animations.lore.StaticLore;
import me.LannoRen.tpl.gui.animations.name.FlashingName;
import me.LannoRen.tpl.gui.item.ConfigKeyFramedItem;
import me.LannoRen.tpl.gui.item.CustomMaterial;

import org.bukkit.Material;

public class CommonGUIButtons {

	/**
	 * Builds a new item on every call under the key Back, which is what getItem("Back") looks up.
	 * The browser layout places it at 50 and the overview at 41.
	 */
	public static ConfigKeyFramedItem getBackButton(int slot) {
		return new ConfigKeyFramedItem("Back", slot,
				new FlashingName("Back", "§b§l", "§7§l", 10, 3), new StaticMaterial(new CustomMaterial(Material.SIGN)), new StaticAmount(1),
				new StaticLore("&7Click to go back"));
	}

}
