/*
 * Builds a duration in seconds that a player sets by clicking add and remove buttons for seconds,
 * minutes, hours and days, then passes it to the subclass through confirm. The constructor places
 * eight buttons, calls refresh and then opens the 54-slot GUI. Each click changes the shared secs
 * total and calls refresh again. refresh redraws the title from secs and shows or hides the
 * Confirm button.
 */
package me.LannoRen.tplv29.gui.list;

import java.util.HashMap;

import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.Tools;
import me.LannoRen.tplv29.gui.Action;
import me.LannoRen.tplv29.gui.ActionType;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.EasyGUI;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class SetTimeMenu extends EasyGUI {
    private String noTimeTitle;
    private boolean noTimeAllowed;
    private String titlePrefix;

    /**
     * Running total in seconds; starts at 0 and the remove path clamps it so it never drops below
     * 0.
     */
    private int secs;

    public SetTimeMenu(Player p, TechClass tc, String noTimeTitle, boolean noTimeAllowed) {
        this(p, tc, noTimeTitle, noTimeAllowed, "Time:");
    }

    public SetTimeMenu(Player p, TechClass tc, String noTimeTitle, boolean noTimeAllowed, String titlePrefix) {
        super(p, tc, "Set-Time-Menu", "Not Editable", 54);
        this.noTimeTitle = noTimeTitle;
        this.noTimeAllowed = noTimeAllowed;
        this.titlePrefix = titlePrefix;
        secs = 0;
        // Add buttons go in slots 17, 26, 35 and 44 and remove buttons in slots 11, 20, 29 and 38,
        // with amounts 1, 60, 3600 and 86400 seconds.
        createButton(true, "Second", 17, 1);
        createButton(true, "Minute", 26, 60);
        createButton(true, "Hour", 35, 3600);
        createButton(true, "Day", 44, 86400);

        createButton(false, "Second", 11, 1);
        createButton(false, "Minute", 20, 60);
        createButton(false, "Hour", 29, 3600);
        createButton(false, "Day", 38, 86400);

        // Runs before openGUI so the first title and the Confirm state already match secs being 0.
        refresh();
        openGUI();
    }

    @Override
    public GUIItem[] getDefaultGUIItems() {
        return new GUIItem[]{
                new GUIItem("Add", new CustomMaterial(Material.STONE_BUTTON))
                        .title(new WaveEffectTitle("§a§l", "§f§l", 3, "Add {Time}"))
                        .loreLine("§7Click to add one {Time}"),
                new GUIItem("Remove", new CustomMaterial(Material.WOOD_BUTTON))
                        .title(new WaveEffectTitle("§c§l", "§f§l", 3, "Remove {Time}"))
                        .loreLine("§7Click to remove one {Time}"),

                new GUIItem("Confirm", new CustomMaterial(Material.EMERALD_BLOCK))
                        .title(new WaveEffectTitle("§a§l", "§f§l", 3, "Confirm"))
                        .loreLine("§7Click to confirm")
                        .slot(23)
        };
    }

    @Override
    public HashMap<String, Object> getDefaultAdditionalSettings() {
        return new HashMap<>();
    }

    /**
     * Picks the Add or Remove template and moves it to the given slot. The name fills {Time}, so
     * the title and lore read, for example, "Add Minute" or "Remove Day".
     */
    private void createButton(boolean add, String name, int slot, int amount) {
        GUIItem item;
        if (add) {
            item = getItem("Add");
        } else {
            item = getItem("Remove");
        }
        item.slot(slot);
        putButton(new Button(item, new Action() {
            @Override
            public void run(Player p, ActionType type) {
                if (add) {
                    secs = secs + amount;
                } else {
                    secs = secs - amount;
                    // Example: secs 30, Remove Minute gives 30 - 60 = -30, which is clamped to 0.
                    if (secs < 0) {
                        secs = 0;
                    }
                }
                refresh();
            }
        }).addPlaceholder("{Time}", name));
    }

    private void refresh() {
        // Example: secs 90 shows titlePrefix, a space and Tools.getTimeString(90); secs 0 shows
        // noTimeTitle instead.
        if (secs == 0) {
            setTitle(noTimeTitle);
        } else {
            setTitle(titlePrefix + " " + Tools.getTimeString(secs));
        }

        // When a zero duration is not allowed, Confirm is removed from its default slot 23;
        // otherwise it is put again on every refresh so it is always present.
        if (!noTimeAllowed && secs == 0) {
            removeButton(getItem("Confirm").getSlot());
        } else {
            putButton(new Button(getItem("Confirm"), new Action() {
                @Override
                public void run(Player p, ActionType type) {
                    // Reads the field when clicked, so confirm gets the total as it stands at that
                    // moment.
                    confirm(secs);
                }
            }));
        }
    }

    public abstract void confirm(int seconds);
}
