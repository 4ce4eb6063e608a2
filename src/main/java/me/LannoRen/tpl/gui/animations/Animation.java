/*
 * Base for animations: it stores a settings map and turns it into key frames through the
 * subclass's makeAnimation.
 */
package me.LannoRen.tpl.gui.animations;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.item.KeyFrame;

public abstract class Animation<OBJ> implements IAnimation<OBJ> {
    private HashMap<String, Object> settings;

    public Animation() {
        // The no-argument form starts with an empty settings map.
        this.settings = new HashMap<>();
    }

    public Animation(HashMap<String, Object> settings) {
        this.settings = settings;
    }

    /**
     * Each call builds a new frame list from the stored settings.
     */
    public ArrayList<KeyFrame<OBJ>> getKeyFrames() {
        return makeAnimation(settings);
    }

}
