/*
 * Builds and opens a 27-slot settings inventory for one player, with a back button that opens
 * Overview and a sound button that opens a sound selector. The constructor places the back button,
 * refresh() adds the sound button with the current message sound filled into its lore, and then
 * the inventory is opened. getDefaultGUIItems supplies the default look, lore and slot of the item
 * that getItem("SetSound") looks up.
 */
package me.LannoRen.Announcer;

import java.util.HashMap;

import me.LannoRen.tplv29.Tools;
import me.LannoRen.tplv29.gui.Action;
import me.LannoRen.tplv29.gui.ActionType;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.EasyGUI;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SettingsGUI extends EasyGUI {

    public SettingsGUI(Player p) {
        super(p, Announcer.tc, "Settings", "Settings", 27);
        putButton(new Button(Announcer.tc.getCommon().getBackItem().slot(10), new Action() {
            @Override
            public void run(Player p, ActionType type) {
                new Overview(p);
            }
        }));

        refresh();
        openGUI();
    }

    private void refresh() {
        // The sound may be null; the {Sound} placeholder then shows a red None instead of the enum
        // name.
        Sound sound = Announcer.i.getMessageSound();
        putButton(new Button(getItem("SetSound"), new Action() {
            @Override
            public void run(Player p, ActionType type) {
                new SendSoundSelector(p);
            }
        }).addPlaceholder("{Sound}", sound != null ? Tools.getEnumName(sound) : "§cNone"));
    }

    @Override
    public GUIItem[] getDefaultGUIItems() {
        return new GUIItem[] {
                new GUIItem("SetSound", new CustomMaterial(Material.JUKEBOX))
                        .title(new WaveEffectTitle("§a§l", "§7§l", 2, "Sending Sound"))
                        .lore(new String[] {"§7Click to change the sound", "", "§7Current Sound:", "§e{Sound}"})
                        .slot(17)
        };
    }

    @Override
    public HashMap<String, Object> getDefaultAdditionalSettings() {
        return new HashMap<>();
    }
}
