/*
 * Contract for animations: frame building from settings, default config settings and an animation
 * name.
 */
package me.LannoRen.tpl.gui.animations;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.item.KeyFrame;

public interface IAnimation<OBJ> {
    ArrayList<KeyFrame<OBJ>> makeAnimation(HashMap<String, Object> settings);
    HashMap<String, Object> getDefaultConfigSettings();
    String getAnimationName();
}
