/*
 * Restart screen with a single Restart button. A click clears the GUI and sets the restarting
 * flag. From then on the tick handler fills the slots with glass, one random step per tick, and
 * shuts the server down once the list of finished slots is as long as the GUI's slot count. The
 * restart action and update share state only through the restarting flag and that list.
 */
package me.LannoRen.tplv43.gui.list;

import java.util.ArrayList;
import java.util.Random;

import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.AnimatedString;
import me.LannoRen.tplv43.gui.Action;
import me.LannoRen.tplv43.gui.ActionType;
import me.LannoRen.tplv43.gui.AnimatedItem;
import me.LannoRen.tplv43.gui.Button;
import me.LannoRen.tplv43.gui.ButtonStyle;
import me.LannoRen.tplv43.gui.CustomItem;
import me.LannoRen.tplv43.gui.EasyGUI;
import me.LannoRen.tplv43.task.UpdateEvent;
import me.LannoRen.tplv43.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

/**
 * Providing a loading animation and a restart function.
 */
public class RestartGUI extends EasyGUI {

    private boolean restarting;
    private ArrayList<Integer> fullGlassSlots; // Slots that are already green

    public RestartGUI(Player p, TechClass tc) {
        super(p, tc, "RestartGUI", "Restart the Server", 27);
        this.setButton(this.getItem("Restart"), new Action() {

            @Override
            public void run(Player p, ActionType type) {
                restart();
            }
        }, 14);
        this.openGUI();
        // restarting stays false until restart runs, so update returns before reading this list
        // even though the list is created after openGUI.
        this.fullGlassSlots = new ArrayList<>();
        this.restarting = false;
    }

    public void restart() {
        this.removeAllButtons();
        this.setTitle("Restarting...");
        this.restarting = true;
    }

    @EventHandler
    public void update(UpdateEvent e) {
        if(e.getUpdateTime() != UpdateTime.TICK) { // Only updating every tick
            return;
        }
        if(!this.restarting) {
            return;
        }
        // Shutdown happens on the tick after the last slot is recorded, once the list holds as
        // many entries as the GUI has slots.
        if(this.fullGlassSlots.size() == this.getSlots()) {
            Bukkit.shutdown();
            return;
        }

        // Chooses a new index
        int slot = 0;
        // Draws from 1 to getSlots() until an unfinished slot comes up, so slot 0 is never filled;
        // with 27 slots the draw covers 1 to 27.
        while(slot == 0 || this.fullGlassSlots.contains(slot)) {
            // slot = 0             Start value
            // || does not contain  Containing other values
            slot = (new Random().nextInt(this.getSlots()) + 1);
        }
        // Each slot needs three visits: an empty slot gets a yellow pane, a yellow pane is
        // recoloured lime, and a lime pane is only recorded as finished. The cast expects every
        // button found here to hold an AnimatedItem.
        if(this.containsButton(slot)) {
            Button button = this.getButton(slot);
            AnimatedItem representation = (AnimatedItem) button.getItemRepresentation();
            if(representation.getItem().getMaterial() == XMaterial.LIME_STAINED_GLASS_PANE) {
                this.fullGlassSlots.add(slot);
                return;
            }
            representation.getItem().material(XMaterial.LIME_STAINED_GLASS_PANE);
        } else {
            CustomItem customItem = new CustomItem(XMaterial.YELLOW_STAINED_GLASS_PANE);
            this.setButton(new AnimatedItem(customItem), null, slot);
        }
    }

    @Override
    public ButtonStyle[] getButtonStyles() {
        return new ButtonStyle[] {
            new ButtonStyle("Restart")
                .material(XMaterial.EMERALD_BLOCK)
                .title(AnimatedString.flashing("§a§l", 5, "§f§l", 3, "Restart"))
                .lore("§7Click to restart the Server")
        };
    }

}
