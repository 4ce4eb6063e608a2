/*
 * Alternates a name between two prefixes so it flashes: the text is shown first with the primary
 * prefix and then with the secondary prefix, each for its own delay. The settings keys are
 * content, primary, secondary, primaryDelay and secondaryDelay. makeAnimation reads them from the
 * map, while the fields only supply the default settings.
 */
package me.LannoRen.tpl.gui.animations.name;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class FlashingName extends Animation<String> {

    private String content;
    private String primary;
    private String secondary;
    private int primaryDelay;
    private int secondaryDelay;

    public FlashingName(String content, String primary, String secondary, int primaryDelay, int secondaryDelay){
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
        this.primaryDelay = primaryDelay;
        this.secondaryDelay = secondaryDelay;
    }

    public FlashingName(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<KeyFrame<String>> makeAnimation(HashMap<String, Object> settings) {
        String content = (String)settings.get("content");
        String primary = (String)settings.get("primary");
        String secondary = (String)settings.get("secondary");
        // Both delays must be stored as Integer values: a missing key throws NullPointerException
        // on unboxing, and another number type throws ClassCastException.
        int primaryDelay = (int)settings.get("primaryDelay");
        int secondaryDelay = (int)settings.get("secondaryDelay");
        ArrayList<KeyFrame<String>> keyFrames = new ArrayList<>();
        keyFrames.add(new KeyFrame<String>(0, primaryDelay, primary+content));
        // The second frame starts where the first ends. With primaryDelay 10 and secondaryDelay 5,
        // the frames span 0 to 10 and 10 to 15, one full cycle of 15.
        keyFrames.add(new KeyFrame<String>(primaryDelay, primaryDelay+secondaryDelay, secondary+content));
        return keyFrames;
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("primary", primary);
        map.put("primaryDelay", primaryDelay);
        map.put("secondary", secondary);
        map.put("secondaryDelay", secondaryDelay);
        return map;
    }

    @Override
    public String getAnimationName() {
        return "Flashing";
    }

}
