/*
 * Turns a configured material into one fixed key frame, so the item keeps showing the same
 * material without change.
 */
package me.LannoRen.tpl.gui.animations.custommaterial;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.tpl.gui.animations.Animation;
import me.LannoRen.tpl.gui.item.CustomMaterial;
import me.LannoRen.tpl.gui.item.KeyFrame;

public class StaticMaterial extends Animation<CustomMaterial> {

    /**
     * Only the material constructor sets this field; after the settings constructor it stays null,
     * and getDefaultConfigSettings returns it as "content".
     */
    private CustomMaterial obj;

    public StaticMaterial(CustomMaterial obj){
        this.obj = obj;
    }

    public StaticMaterial(HashMap<String, Object> settings){
        super(settings);
    }

    @Override
    public HashMap<String, Object> getDefaultConfigSettings() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("content", obj);
        return objectHashMap;
    }

    @Override
    public ArrayList<KeyFrame<CustomMaterial>> makeAnimation(HashMap<String, Object> settings){
        ArrayList<KeyFrame<CustomMaterial>> frames = new ArrayList<>();
        // The single frame runs from 0 to 100 and holds the material rebuilt from the "content"
        // entry. That entry must be a String, and a missing entry passes null to deserialize.
        frames.add(new KeyFrame<CustomMaterial>(0, 100, CustomMaterial.deserialize((String)settings.get("content"))));
        return frames;
    }

    @Override
    public String getAnimationName() {
        return "NoAnimation";
    }

}
