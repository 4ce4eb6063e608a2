/*
 * Opens a SimpleGUI for the player, then fills it with glass panes scheduled one tick apart in the
 * order of parrotImg. Every pane is a button whose click passes the player to the subclass's next
 * method.
 */
package me.LannoRen.Announcer.gui;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.gui.Action;
import me.LannoRen.tplv50.gui.ActionType;
import me.LannoRen.tplv50.gui.CustomItem;
import me.LannoRen.tplv50.gui.SimpleGUI;
import me.LannoRen.tplv50.gui.SimpleItem;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class ThankYouGUI extends SimpleGUI {

    /**
     * Read row by row as 54 entries, entry i maps to slot i + 1. A -1 leaves that slot empty, and
     * any other value is appended to the pane material name.
     */
    private static final byte[] parrotImg = {
            -1, -1, -1, -1, 0x3, 0x3, 0x3, -1, -1,
            -1, -1, -1, 0x3, 0x0, 0x0, 0x3, 0x3, -1,
            -1, -1, -1, 0x3, 0x0, 0x7, 0x1, 0x1, -1,
            -1, -1, -1, 0x3, 0x0, 0x0, 0x1, 0x1, -1,
            -1, -1, 0x3, 0x3, 0x3, 0x0, 0x7, 0x1, -1,
            -1, 0x3, 0x5, 0x4, 0x3, 0x3, -1, -1, -1
    };

    /**
     * Called by every pane's click action with the player who clicked.
     */
    public abstract void next(Player p);

    public ThankYouGUI(Player p) {
        super(p, Announcer.tc);
        setTitle("Thanks for 500 Downloads");
        openGUI();

        // slot advances for every entry but delay only for drawn ones, so panes appear one tick
        // apart with no pause for gaps. In the first row, the entries at indexes 4, 5 and 6 land
        // in slots 5, 6 and 7 with delays 0, 1 and 2.
        int delay = 0;
        int slot = 1;
        for (byte c : parrotImg) {
            if (c != -1) {
                glass(slot, c,  delay);
                delay++;
            }

            slot++;
        }
    }

    /**
     * Schedules the pane with runTaskLater after delay ticks, so the button is added only when the
     * task runs, after the GUI is already open.
     */
    private void glass(final int slot, final byte c, int delay) {
        new BukkitRunnable() {

            @Override
            public void run() {
                CustomItem customItem = new CustomItem(XMaterial.fromNameString("STAINED_GLASS_PANE:" + c)).name("§d§lThank you").loreLine("§7Click to continue");
                addButton(new SimpleItem(customItem, new Action() {
                    @Override
                    public void run(Player p, ActionType type) {
                        next(p);
                    }
                }, slot));
            }

        }.runTaskLater(Announcer.i, delay);
    }

}
