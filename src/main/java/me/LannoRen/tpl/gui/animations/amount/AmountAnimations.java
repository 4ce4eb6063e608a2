/*
 * Supplies the animations available for integer amounts, currently only a single StaticAmount
 * built from the same settings map.
 */
package me.LannoRen.tpl.gui.animations.amount;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.animations.finder.AnimationFinder;

/**
 * All KeyFrame Animations for Integer Objects
 */
public class AmountAnimations extends AnimationFinder<Integer> {

    public AmountAnimations(HashMap<String, Object> settings) {
        super(settings);
    }

    @Override
    public ArrayList<Animation<Integer>> getAnimations(HashMap<String, Object> settings) {
        ArrayList<Animation<Integer>> animations = new ArrayList<>();
        // The settings map passed in is given unchanged to StaticAmount.
        animations.add(new StaticAmount(settings));
        return animations;
    }

}
