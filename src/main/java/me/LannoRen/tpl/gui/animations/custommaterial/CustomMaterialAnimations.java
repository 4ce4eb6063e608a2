/*
 * Registers the animations available for custom materials: a single StaticMaterial built from the
 * same settings map that is passed to the finder's constructor.
 */
package me.LannoRen.tpl.gui.animations.custommaterial;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.animations.finder.AnimationFinder;
import me.LannoRen.tpl.gui.item.CustomMaterial;

public class CustomMaterialAnimations extends AnimationFinder<CustomMaterial> {


    public CustomMaterialAnimations(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public ArrayList<Animation<CustomMaterial>> getAnimations(HashMap<String, Object> settings) {
        ArrayList<Animation<CustomMaterial>> animations = new ArrayList<>();
        // Only one animation is added here, so a lookup through getAnimation succeeds only for
        // "NoAnimation".
        animations.add(new StaticMaterial(settings));

        return animations;
    }

}
