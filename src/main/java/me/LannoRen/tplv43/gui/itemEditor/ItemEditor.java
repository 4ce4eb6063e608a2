/*
 * Item editing screen with 54 slots; the constructor runs refresh, which places no buttons, and
 * then opens the GUI for the player.
 */
package me.LannoRen.tplv43.gui.itemEditor;

import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.gui.ButtonStyle;
import me.LannoRen.tplv43.gui.EasyGUI;

import org.bukkit.entity.Player;

public class ItemEditor extends EasyGUI{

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
