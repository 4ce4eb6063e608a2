/*
 * Holds a named button appearance as a string-keyed map, so it can be copied in from or out to
 * configuration. The keys Material, Title and Lore are reserved, and every other String value
 * counts as a placeholder phrase. applyOn writes only the fields that are present onto an item,
 * applyPhrases installs the phrases as placeholders, and toItem builds from a stone base.
 */
package me.LannoRen.tplv43.gui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.StringAnimation;

import org.apache.commons.lang.ArrayUtils;

public class ButtonStyle {


    private String name;
    private HashMap<String,Object> map;

    public ButtonStyle(String name) {
        this.name = name;
        this.map = new HashMap<>();
    }

    /**
     * Copies the entries into a new HashMap, so later puts do not touch the caller's map.
     */
    public ButtonStyle(String name, Map<String,Object> map){
        this.name = name;
        this.map = new HashMap<>(map);
    }

    public ButtonStyle material(XMaterial material){
        // Stored as the enum name so that getMaterial can rebuild it with valueOf.
        map.put("Material", material.name());
        return this;
    }

    public ButtonStyle title(String title){
        map.put("Title", title);
        return this;
    }

    public ButtonStyle title(StringAnimation stringAnimation){
        return title(stringAnimation.toString());
    }

    public ButtonStyle lore(String... lore){
        map.put("Lore", Arrays.asList(lore));
        return this;
    }

    /**
     * A phrase named Material, Title or Lore overwrites that field instead of adding a phrase.
     */
    public ButtonStyle phrase(String name, String phrase){
        map.put(name, phrase);
        return this;
    }

    public XMaterial getMaterial() {
        return map.containsKey("Material") ? XMaterial.valueOf((String) map.get("Material")) : null;
    }

    public String getTitle() {
        return map.containsKey("Title") ? (String) map.get("Title") : null;
    }

    public List<String> getLore() {
        return map.containsKey("Lore") ? (List<String>) map.get("Lore") : null;
    }

    public HashMap<String, String> getPhrases() {
        HashMap<String, String> phrases = new HashMap<>();
        // Skips the reserved keys and any value that is not a String, such as a list stored under
        // another key.
        for(Map.Entry<String,Object> entry : map.entrySet())
            if(!ArrayUtils.contains(new String[]{"Material","Title","Lore"}, entry.getKey())
                    && entry.getValue() instanceof String)
                phrases.put(entry.getKey(), (String) entry.getValue());
        return phrases;
    }

    public CustomItem applyOn(CustomItem customItem){
        if(getMaterial() != null) customItem.material(getMaterial());
        if(getTitle() != null) customItem.name(getTitle());
        if(getLore() != null) customItem.lore(getLore());
        return customItem;
    }

    public CustomItem applyPhrases(CustomItem customItem){
        customItem.setPlaceholders(getPhrases());
        return customItem;
    }

    public CustomItem toItem(){
        // A style without Material yields a stone item.
        return applyOn(new CustomItem(XMaterial.STONE));
    }

    public Map<String, Object> getMap() {
        // Returns the live internal map, not a copy.
        return map;
    }

    public String getName() {
        return name;
    }
}
