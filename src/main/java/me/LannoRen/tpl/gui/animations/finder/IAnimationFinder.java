/*
 * Declares the factory that builds, from one settings map, every animation a finder can offer.
 */
package me.LannoRen.tpl.gui.animations.finder;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;

public interface IAnimationFinder<OBJ> {

    public ArrayList<Animation<OBJ>> getAnimations(HashMap<String, Object> settings);

}
