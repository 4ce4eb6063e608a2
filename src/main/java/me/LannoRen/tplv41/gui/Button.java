/*
 * Pairs a GUI item with its click action and placeholder values, and keeps a frame counter for an
 * animated item name. calculateTicks sums the frame durations with the placeholders applied, so it
 * reruns whenever the placeholders change. tick() advances the counter, and construct() builds the
 * stack for the current frame.
 */
package me.LannoRen.tplv41.gui;

import java.util.HashMap;

import me.LannoRen.tplv41.gui.animations.TitleFrame;

import org.bukkit.inventory.ItemStack;

public class Button {

    private GUIItem guiItem;
    private Action action;
    private HashMap<String, String> placeholders;
    private int tick;
    private int maxTick;

    public Button(GUIItem guiItem, Action action) {
        this.guiItem = guiItem;
        this.placeholders = new HashMap<>();
        this.action = action;
        this.tick = 0;
        calculateTicks();
    }

    public Button addPlaceholder(String key, String value) {
        placeholders.put(key, value);
        calculateTicks();
        return this;
    }

    public Button setPlaceholders(HashMap<String, String> placeholders) {
        this.placeholders = placeholders;
        calculateTicks();
        return this;
    }

    private void calculateTicks() {
        this.maxTick = 0;
        if(guiItem.getTitle() != null)
            for(TitleFrame all : guiItem.getTitle().getParts(placeholders)) {
                maxTick += all.getDuration();
            }
    }

    public void tick() {
        tick++;
        // Wraps to zero at the summed length. With frames of 5 and 3, maxTick is 8 and tick runs
        // from 0 to 7. With no title, maxTick is 0 and tick stays 0.
        if(maxTick <= tick) {
            tick = 0;
        }
    }

    public boolean equals(Button button) {
        // Compares the stacks built at frame 0, including their amount, so the current animation
        // frame does not affect the result.
        return this.construct(0).isSimilar(button.construct(0)) && this.construct(0).getAmount() == button.construct(0).getAmount();
    }

    public ItemStack construct() {
        return construct(tick);
    }

    public ItemStack construct(int tick) {
        // Works on a clone, so the placeholders and the frame name never change the shared item.
        CustomItem customItem = guiItem.getCustomItem().clone();
        customItem.setPlaceholders(placeholders);
        if(guiItem.getTitle() != null) {
            customItem.name(guiItem.getTitle().getTitle(tick, placeholders));
        }
        return customItem.get();
    }

    public GUIItem getGuiItem() {
        return guiItem;
    }

    public Action getAction() {
        return action;
    }

    public HashMap<String, String> getPlaceholders() {
        return placeholders;
    }
}
