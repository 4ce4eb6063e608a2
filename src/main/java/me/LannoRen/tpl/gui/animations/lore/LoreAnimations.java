/*
 * Registers the lore animations; StaticLore is the only one, so getAnimation finds only
 * "NoAnimation" here.
 */
package me.LannoRen.tpl.gui.animations.lore;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.animations.finder.AnimationFinder;

public class LoreAnimations extends AnimationFinder<String[]> {

    public LoreAnimations(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<Animation<String[]>> getAnimations(HashMap<String, Object> settings) {
        ArrayList<Animation<String[]>> animations = new ArrayList<>();
        // The settings map given to the finder is passed unchanged to the animation.
        animations.add(new StaticLore(settings));
        return animations;
    }

}
