/*
 * Abstract menu that lets a player build a duration in seconds with add and remove buttons for
 * seconds, minutes, hours and days, and then hands it to the subclass through confirm. Each button
 * action changes the shared secs counter and calls refresh, which rewrites the title and shows or
 * removes the Confirm button at slot 23. The constructor places all eight unit buttons before it
 * refreshes and opens, so the menu is complete when first shown.
 */
package me.LannoRen.tplv43.gui.list;

import java.util.concurrent.TimeUnit;

import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.Tools;
import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.AnimatedString;
import me.LannoRen.tplv43.gui.Action;
import me.LannoRen.tplv43.gui.ActionType;
import me.LannoRen.tplv43.gui.ButtonStyle;
import me.LannoRen.tplv43.gui.CustomItem;
import me.LannoRen.tplv43.gui.EasyGUI;

import org.bukkit.entity.Player;

public abstract class SetTimeMenu extends EasyGUI{

    private String noTimeTitle, titlePrefix;
    private boolean noTimeAllowed;
    /**
     * Duration in seconds; it starts at 0, and the remove actions keep it at zero or above.
     */
    private int secs;

    public SetTimeMenu(Player p, TechClass tc, String noTimeTitle, boolean noTimeAllowed) {
        this(p, tc, noTimeTitle, noTimeAllowed, "Time:");
    }

    public SetTimeMenu(Player p, TechClass tc, String noTimeTitle,
            boolean noTimeAllowed, String titlePrefix) {
        super(p, tc, "Set-Time-Menu", "Not Editable", 54);
        this.noTimeTitle = noTimeTitle;
        this.noTimeAllowed = noTimeAllowed;
        this.titlePrefix = titlePrefix;

        this.secs = 0;

        // Add buttons sit in the right column (17, 26, 35, 44) and remove buttons in the left (11,
        // 20, 29, 38); each step is one unit in seconds, so adding an Hour and two Minutes gives
        // 3720.
        this.createButton(true, "Second", 17, 1);
        this.createButton(true, "Minute", 26, 60);
        this.createButton(true, "Hour", 35, 60 * 60);
        this.createButton(true, "Day", 44, 60 * 60 * 24);

        this.createButton(false, "Second", 11, 1);
        this.createButton(false, "Minute", 20, 60);
        this.createButton(false, "Hour", 29, 60 * 60);
        this.createButton(false, "Day", 38, 60 * 60 * 24);

        refresh();
        this.openGUI();
    }

    @Override
    public ButtonStyle[] getButtonStyles() {
        return new ButtonStyle[] {
            new ButtonStyle("Add")
                .material(XMaterial.STONE_BUTTON)
                .title(AnimatedString.waving("§a§l", "§f§l", 3, "Add {Time}"))
                .lore("§7Click to add one {Time}"),
            new ButtonStyle("Remove")
                .material(XMaterial.OAK_BUTTON)
                .title(AnimatedString.waving("§c§l", "§f§l", 3, "Remove {Time}"))
                .lore("§7Click to remove one {Time}"),
            new ButtonStyle("Confirm")
                .material(XMaterial.EMERALD_BLOCK)
                .title(AnimatedString.waving("§a§l", "§f§l", 3, "Confirm"))
                .lore("§7Click to confirm")
        };
    }

    /**
     * Picks the Add or Remove style, fills {Time} with the unit name and binds an action that
     * captures add and amount, so one method serves all eight buttons.
     */
    private void createButton(boolean add, String name, int slot, int amount) {
        CustomItem item;
        if(add) {
            item = this.getItem("Add");
        } else {
            item = this.getItem("Remove");
        }
        this.setButton(item.replace("{Time}", name), new Action() {

            @Override
            public void run(Player p, ActionType type) {
                if(add) {
                    secs = secs + amount;
                } else {
                    // Subtracting more than is left clamps to 0: with 90 seconds, removing a
                    // minute gives 30, and removing another gives -30, which becomes 0.
                    secs = secs - amount;
                    if(secs < 0) {
                        secs = 0;
                    }
                }
                refresh();
            }
        }, slot);
    }

    private void refresh() {
        // A zero duration shows noTimeTitle; any other value shows titlePrefix followed by the
        // text Tools.getTimeString builds from the seconds.
        if(this.secs == 0) { // No time choosen
            this.setTitle(this.noTimeTitle);
        } else {
            this.setTitle(this.titlePrefix + " " + Tools.getTimeString(this.secs, TimeUnit.SECONDS));
        }

        // When zero is not allowed, Confirm is removed at 0 and placed again on the first refresh
        // with a positive value; confirm receives secs as it stands at the moment of the click.
        if(!this.noTimeAllowed && this.secs == 0) {
            this.removeButton(23);
        } else {
            this.setButton(this.getItem("Confirm"), new Action() {

                @Override
                public void run(Player p, ActionType type) {
                    confirm(secs);
                }
            }, 23);
        }
    }

    public abstract void confirm(int secs);
}
