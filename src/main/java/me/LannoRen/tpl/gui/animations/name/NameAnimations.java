/*
 * Collects the four name animations, NoAnimation, WaveEffect, Flashing and ZoomEffect, each built
 * from the same settings map.
 */
package me.LannoRen.tpl.gui.animations.name;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.animations.finder.AnimationFinder;

public class NameAnimations extends AnimationFinder<String> {

    public NameAnimations(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<Animation<String>> getAnimations(HashMap<String, Object> settings) {
        ArrayList<Animation<String>> animations = new ArrayList<>();

        // Order would matter only if names repeated, since getAnimation returns the first
        // case-insensitive match; the four names here are distinct.
        animations.add(new StaticName(settings));
        animations.add(new WaveEffectName(settings));
        animations.add(new FlashingName(settings));
        animations.add(new ZoomEffectName(settings));

        return animations;
    }

}
