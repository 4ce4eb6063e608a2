/*
 * Shows item lore as one unchanging frame of lines.
 */
package me.LannoRen.tpl.gui.animations.lore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class StaticLore extends Animation<String[]> {

    /**
     * Only the array constructor sets this field; after the settings constructor it stays null,
     * and getDefaultConfigSettings returns it as "content".
     */
    private String[] obj;

    public StaticLore(String[] obj){
        this.obj = obj;
    }

    public StaticLore(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("content", obj);
        return objectHashMap;
    }

    @Override
    public ArrayList<KeyFrame<String[]>> makeAnimation(HashMap<String, Object> settings){
        ArrayList<KeyFrame<String[]>> frames = new ArrayList<>();
        // The configured lines arrive as a List of strings, not an array. A non-list value fails
        // here with ClassCastException, and a missing one fails with NullPointerException on the
        // next line.
        List<String> list = (List<String>)settings.get("content");
        // Builds one frame from 0 to 100; a list of three lines becomes a three-element array in
        // the same order.
        frames.add(new KeyFrame<String[]>(0, 100, list.toArray(new String[list.size()])));
        return frames;
    }

    @Override
    public String getAnimationName() {
        return "NoAnimation";
    }

}
