/*
 * Highlights one letter at a time by upper-casing it in an otherwise lower-case name, moving
 * forward through the text and then back. The colour prefix is added to every frame. The fields
 * only supply the default settings, and makeAnimation reads everything from the map.
 */
package me.LannoRen.tpl.gui.animations.name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class ZoomEffectName extends Animation<String> {

    private String content;
    private String color;
    private int delay;

    public ZoomEffectName(String content, String color, int delay){
        this.content = content;
        this.color = color;
        this.delay = delay;
    }

    public ZoomEffectName(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<KeyFrame<String>> makeAnimation(HashMap<String, Object> settings) {
        // Lower-casing first ensures that only the current letter appears upper case, whatever
        // case the configured text used.
        String content = ((String)settings.get("content")).toLowerCase();
        String color = (String)settings.get("color");
        int delay = (int)settings.get("delay");

        ArrayList<String> frames = new ArrayList<>();
        for(int i = 0; i<content.length(); i++){
            StringBuilder sb = new StringBuilder(content);
            // For "abc" the frames are "Abc", "aBc" and "abC", each after the colour prefix, which
            // is left in its own case.
            sb.setCharAt(i, Character.toUpperCase(content.charAt(i)));
            frames.add(color + sb.toString());
        }

        ArrayList<KeyFrame<String>> keyFrames = new ArrayList<>();
        int last = 0;
        for(String frame : frames){
            int start = last;
            int end = start+delay;
            keyFrames.add(new KeyFrame<String>(start, end, frame));
            last = end;
        }
        // The reversed pass starts with the frame the forward pass ended on, so the last letter
        // stays highlighted for two delays. For example, "abc" with delay 2 gives six frames
        // ending at 12.
        Collections.reverse(frames);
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
        map.put("color", color);
        map.put("delay", delay);
        return map;
    }

    @Override
    public String getAnimationName() {
        return "ZoomEffect";
    }

}
