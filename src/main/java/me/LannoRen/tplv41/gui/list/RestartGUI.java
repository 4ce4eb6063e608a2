/*
 * Asks for a server restart in a 27-slot GUI and animates the shutdown. Clicking Restart clears
 * the buttons and sets restarting. After that, every TICK update fills one random unfinished slot.
 * An empty slot gets a yellow pane, a yellow pane turns lime, and a lime slot is recorded as full.
 * When every slot is recorded, Bukkit.shutdown runs, so the slots pass through three ticks each.
 */
package me.LannoRen.tplv41.gui.list;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.gui.Action;
import me.LannoRen.tplv41.gui.ActionType;
import me.LannoRen.tplv41.gui.Button;
import me.LannoRen.tplv41.gui.CustomItem;
import me.LannoRen.tplv41.gui.EasyGUI;
import me.LannoRen.tplv41.gui.GUIItem;
import me.LannoRen.tplv41.gui.animations.FlashingTitle;
import me.LannoRen.tplv41.task.UpdateEvent;
import me.LannoRen.tplv41.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class RestartGUI extends EasyGUI {
    /**
     * Stays false until restart, so update ignores ticks that arrive before the click.
     */
    private boolean restarting;
    /**
     * Slots already found lime; shutdown happens once its size equals getSlots.
     */
    private ArrayList<Integer> fullGlassSlots;

    public RestartGUI(Player p, TechClass tc) {
        super(p, tc, "RestartGUI", "Restart the Server", 27);
        putButton(new Button(getItem("Restart"), new Action() {
            @Override
            public void run(Player p, ActionType type) {
                restart();
            }
        }));
        openGUI();
        fullGlassSlots = new ArrayList<>();
        restarting = false;
    }

    public void restart() {
        removeAllButtons();
        setTitle("Restarting...");
        restarting = true;
    }

    @EventHandler
    public void update(UpdateEvent e) {
        if (e.getUpdateTime() != UpdateTime.TICK) {
            return;
        }
        if (!restarting) {
            return;
        }
        // Reached only after the restart click; once every slot is recorded, the server shuts
        // down.
        if (fullGlassSlots.size() == getSlots()) {
            Bukkit.shutdown();
            return;
        }
        // Draws from 1 to getSlots with nextInt(getSlots()) + 1 and retries on 0 or a recorded
        // slot. Recorded slots all lie in that range and number fewer than getSlots here, so a
        // free slot always exists. With 27 slots the draws are 1 to 27.
        int slot = 0;
        while (slot == 0 || fullGlassSlots.contains(slot)) {
            slot = new Random().nextInt(getSlots()) + 1;
        }
        if (containsButton(slot)) {
            Button button = getButton(slot);
            // A lime slot is recorded without changes. Any other button, yellow panes included, is
            // recolored lime on this tick.
            if (button.getGuiItem().getCustomItem().getMaterial() == XMaterial.LIME_STAINED_GLASS_PANE) {
                fullGlassSlots.add(slot);
                return;
            } else {
                button.getGuiItem().material(XMaterial.LIME_STAINED_GLASS_PANE);
            }
        } else {
            // An empty slot gets a yellow pane with no action, which a later tick turns lime.
            CustomItem customItem = new CustomItem(XMaterial.YELLOW_STAINED_GLASS_PANE);
            putButton(new Button(new GUIItem(customItem).slot(slot), null));
        }
    }

    @Override
    public GUIItem[] getDefaultGUIItems() {
        return new GUIItem[]{
                new GUIItem("Restart", XMaterial.EMERALD_BLOCK)
                        .title(new FlashingTitle("§a§l", 5, "§f§l", 3, "Restart"))
                        .lore(new String[] {"§7Click to restart the Server"})
                        .slot(14)
        };
    }

    @Override
    public HashMap<String, Object> getDefaultAdditionalSettings() {
        return new HashMap<>();
    }
}
