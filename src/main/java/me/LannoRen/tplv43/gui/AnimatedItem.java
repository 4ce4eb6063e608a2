/*
 * Shows a custom item whose name cycles through the frames AnimatedString derives from the item's
 * name. Each getCurrentItem call renders the next frame onto a clone, so the wrapped item itself
 * keeps its name.
 */
package me.LannoRen.tplv43.gui;

import me.LannoRen.tplv43.animatedString.AnimatedString;

import org.bukkit.inventory.ItemStack;

public class AnimatedItem implements ItemRepresentation {

    private CustomItem item;
    private String[] frames;
    private int currentFrame;

    public AnimatedItem(CustomItem item) {
        swapItem(item);
    }

    /**
     * Replacing the item recomputes the frames and restarts at frame zero.
     */
    public void swapItem(CustomItem newItem){
        this.item = newItem;
        this.frames = AnimatedString.getFrames(item.getName());
        this.currentFrame = 0;
    }

    public CustomItem getItem() {
        return item;
    }

    @Override
    public ItemStack getCurrentItem() {
        CustomItem current = item.clone();
        current.name(frames[currentFrame]);
        currentFrame++;
        // Wraps around: with three frames, successive calls use frames 0, 1, 2, then 0 again.
        if(frames.length == currentFrame) currentFrame = 0;
        return current.get();
    }

    @Override
    public boolean equals(ItemRepresentation other) {
        if(!(other instanceof AnimatedItem)) return false;
        AnimatedItem o = (AnimatedItem) other;
        return o.item.isSimilar(item, true, true, true);
    }

}
