/*
 * Shows a name as one fixed frame that does not change over time.
 */
package me.LannoRen.tpl.gui.animations.name;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class StaticName extends Animation<String> {

    /**
     * Only the String constructor sets this field; after the settings constructor it stays null,
     * and getDefaultConfigSettings returns it as "content".
     */
    private String obj;

    public StaticName(String obj){
        this.obj = obj;
    }

    public StaticName(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("content", obj);
        return objectHashMap;
    }

    @Override
    public ArrayList<KeyFrame<String>> makeAnimation(HashMap<String, Object> settings){
        ArrayList<KeyFrame<String>> frames = new ArrayList<>();
        // Builds one frame from 0 to 100 holding the "content" entry. A missing key gives a null
        // frame value, and a non-String value throws ClassCastException.
        frames.add(new KeyFrame<String>(0, 100, (String)settings.get("content")));
        return frames;
    }

    @Override
    public String getAnimationName() {
        return "NoAnimation";
    }

}
