/*
 * Holds a fixed list of animations for one content type and looks them up by name.
 */
package me.LannoRen.tpl.gui.animations.finder;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;

public abstract class AnimationFinder<OBJ> implements IAnimationFinder<OBJ> {

    private ArrayList<Animation<OBJ>> animations;

    /**
     * getAnimations runs inside this constructor, before any subclass fields are initialised, so
     * overrides must work from the settings argument alone.
     */
    public AnimationFinder(HashMap<String, Object> settings){
        this.animations = getAnimations(settings);
    }

    /**
     * Returns the first animation whose name matches ignoring case, so "flashing" finds
     * "Flashing". Returns null when no name matches.
     */
    public Animation<OBJ> getAnimation(String name){
        for(Animation<OBJ> all : animations){
            if(all.getAnimationName().equalsIgnoreCase(name)){
                return all;
            }
        }
        return null;
    }

}
