/*
 * Animation that yields one key frame holding an integer taken from the settings under "content",
 * and reports its name as "NoAnimation".
 */
package me.LannoRen.tpl.gui.animations.amount;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

/**
 * A single static KeyFrame with a fixed amount
 */
public class StaticAmount extends Animation<Integer> {
    /**
     * Set only by the int constructor; with the settings constructor it stays 0.
     */
    private int obj;

    public StaticAmount(int obj) {
        this.obj = obj;
    }

    public StaticAmount(HashMap<String, Object> settings) {
        super(settings);
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Default settings put the stored int under "content", the same key makeAnimation reads.
        objectHashMap.put("content", obj);
        return objectHashMap;
    }

    @Override
    public ArrayList<KeyFrame<Integer>> makeAnimation(HashMap<String, Object> settings) {
        ArrayList<KeyFrame<Integer>> frames = new ArrayList<>();
        // The cast requires an Integer under "content"; any other type there throws
        // ClassCastException.
        frames.add(new KeyFrame<Integer>(0, 100, ((Integer) settings.get("content"))));
        return frames;
    }

    @Override
    public String getAnimationName() {
        return "NoAnimation";
    }
}
