/*
 * Moves the secondary prefix through the name one position per frame, then does the same with the
 * primary prefix, so a colour change seems to sweep across the text. makeAnimation builds both
 * passes as strings and then lays them end to end as key frames of equal length.
 */
package me.LannoRen.tpl.gui.animations.name;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class WaveEffectName extends Animation<String> {

    private String content;
    private String primary;
    private String secondary;
    private int delay;

    public WaveEffectName(String content, String primary, String secondary, int delay){
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
        this.delay = delay;
    }

    public WaveEffectName(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<KeyFrame<String>> makeAnimation(HashMap<String, Object> settings) {
        // Unlike the other name animations, this writes the settings into the fields. After this
        // call, getDefaultConfigSettings returns the values last animated rather than those from
        // the constructor.
        content = (String)settings.get("content");
        primary = (String)settings.get("primary");
        secondary = (String)settings.get("secondary");
        delay = (int)settings.get("delay");

        ArrayList<String> frames = new ArrayList<>();
        for(int i = 0; i<content.length(); i++){
            StringBuilder sb = new StringBuilder(content);
            // At step i the prefix goes before character i. For "abc" the frames are
            // primary+secondary+"abc", primary+"a"+secondary+"bc" and primary+"ab"+secondary+"c".
            sb.insert(i, secondary);
            frames.add(primary+sb.toString());
        }
        for(int i = 0; i<content.length(); i++){
            StringBuilder sb = new StringBuilder(content);
            sb.insert(i, primary);
            frames.add(secondary+sb.toString());
        }

        ArrayList<KeyFrame<String>> keyFrames = new ArrayList<>();
        // Frames run back to back. With 3 characters there are 6 frames, and delay 4 gives spans
        // 0-4, 4-8 and so on up to 20-24. Empty content yields no frames at all.
        int last = 0;
        for(String frame : frames){
            int start = last;
            int end = start+delay;
            keyFrames.add(new KeyFrame<String>(start, end, frame));
            last = end;
        }
        return keyFrames;
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("primary", primary);
        map.put("secondary", secondary);
        map.put("delay", delay);
        return map;
    }

    @Override
    public String getAnimationName() {
        return "WaveEffect";
    }

}
