/*
 * Builds a CustomItem in three ordered steps: the subclass's make() creates the item, the stored
 * placeholders are attached, and then the customizer may change or replace it. Both setters return
 * this so calls can be chained.
 */
package me.LannoRen.tpl.gui;

import java.util.HashMap;

import me.LannoRen.tpl.gui.item.Constructable;
import me.LannoRen.tpl.gui.item.CustomItem;

public abstract class ConstructableItem implements Constructable<CustomItem> {
    private HashMap<String, String> placeholders;
    private ICustomizer<CustomItem> customizer;

    public ConstructableItem() {
        this.placeholders = new HashMap<>();
        // The default customizer returns the item unchanged.
        this.customizer = customItem -> customItem;
    }

    public CustomItem construct() {
        CustomItem customItem = make();
        customItem.setPlaceholders(placeholders);
        // The customizer runs after placeholders are set and its return value replaces the item,
        // so it may hand back a different object.
        customItem = customizer.customize(customItem);
        return customItem;
    }

    /**
     * IMPORTANT - Dont use any item properties before the item is customized
     */
    public ConstructableItem setCustomizer(ICustomizer<CustomItem> customizer) {
        this.customizer = customizer;
        return this;
    }

    public ConstructableItem setPlaceholders(HashMap<String, String> placeholders) {
        // The given map is kept by reference, so later changes to it show up in items built
        // afterwards.
        this.placeholders = placeholders;
        return this;
    }

    public HashMap<String, String> getPlaceholders() {
        return placeholders;
    }
}
