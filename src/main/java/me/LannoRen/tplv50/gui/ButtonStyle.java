package me.LannoRen.tplv50.gui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.animatedString.StringAnimation;

import org.apache.commons.lang.ArrayUtils;

/**
 * All settings live in one map. The keys "Material", "Title" and "Lore" are reserved, and any
 * other String entry counts as a phrase.
 */
public class ButtonStyle {
	
	/*

	- AufruferName: Example1
		Material: STONE
		Title: Workbench
		Lore:
		- Example Line 1
		- Example Line 2
		-

	*/

	private String name;
	private HashMap<String, Object> map;

	/**
	 * Create an empty ButtonStyle.
	 * 
	 * @param name the internal name of the button style
	 */
	public ButtonStyle(String name) {
		this.name = name;
		this.map = new HashMap<String, Object>();
	}

	/**
	 * Create a ButtonStyle with the map provided.
	 * 
	 * @param name the internal name of the button style
	 * @param map the map that contains all settings for the style
	 */
	public ButtonStyle(String name, Map<String, Object> map) {
		this.name = name;
		// The map is copied, so later changes to the caller's map do not reach this style. Values
		// inside it are shared.
		this.map = new HashMap<String, Object>(map);
	}

	/**
	 * Set the material of the button style.
	 * 
	 * @param material the new material for the button style
	 * @return this for chaining
	 */
	public ButtonStyle material(XMaterial material) {
		// Stored as the enum name, so getMaterial must turn it back with valueOf.
		map.put("Material", material.name());
		return this;
	}

	/**
	 * Set the title of the button style.
	 * 
	 * @param title the new title for the button style
	 * @return this for chaining
	 */
	public ButtonStyle title(String title) {
		map.put("Title", title);
		return this;
	}

	/**
	 * Set the title of the button style.
	 * 
	 * @param stringAnimation the animation that will determine the title.
	 * @return this for chaining
	 */
	public ButtonStyle title(StringAnimation stringAnimation) {
		// Only the string form of the animation is stored, not the animation object.
		return title(stringAnimation.toString());
	}

	/**
	 * Set the lore of the button style.
	 * 
	 * @param lore the lines of the lore
	 * @return this for chaining
	 */
	public ButtonStyle lore(String... lore) {
		// Arrays.asList returns a fixed-size list backed by the given array.
		map.put("Lore", Arrays.asList(lore));
		return this;
	}

	/**
	 * Set a phrase. The value should be a String!
	 * 
	 * @param name the name of the phrase
	 * @param phrase the phrase to set
	 * @return this for chaining
	 */
	public ButtonStyle phrase(String name, String phrase) {
		// A name of "Material", "Title" or "Lore" overwrites that setting rather than adding a
		// phrase.
		map.put(name, phrase);
		return this;
	}

	/**
	 * Get the material of the button style.
	 * 
	 * @return null, if not configured
	 */
	public XMaterial getMaterial() {
		// valueOf throws if the stored name is no XMaterial constant, and the cast fails if the
		// value is not a String.
		return map.containsKey("Material") ? XMaterial.valueOf((String) map.get("Material")) : null;
	}

	/**
	 * Get the title of the button style.
	 * 
	 * @return null, if not configured
	 */
	public String getTitle() {
		return map.containsKey("Title") ? (String) map.get("Title") : null;
	}

	/**
	 * Get the lore of the button style.
	 * 
	 * @return null, if not configured
	 */
	public List<String> getLore() {
		// This cast is unchecked, so non-String elements only fail when they are read.
		return map.containsKey("Lore") ? (List<String>) map.get("Lore") : null;
	}

	/**
	 * Get a HashMap with all configured phrases. If there are no phrases, this HashMap will be empty.
	 * 
	 * @return HashMap with all configured phrases.
	 */
	public HashMap<String, String> getPhrases() {
		HashMap<String, String> phrases = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			// Reserved keys are skipped and non-String values are dropped. A map with only
			// Material, Title and Lore gives an empty result.
			if (!ArrayUtils.contains(new String[] { "Material", "Title", "Lore" }, entry.getKey())) {
				if (entry.getValue() instanceof String) {
					phrases.put(entry.getKey(), (String) entry.getValue());
				}
			}
		}
		return phrases;
	}

	/**
	 * Change a CustomItem to match the button style.
	 * 
	 * @param customItem the CustomItem that will be changed.
	 * @return the customItem that was changed.
	 */
	public CustomItem applyOn(CustomItem customItem) {
		// Only configured settings are applied, and unset ones leave the item as it was.
		if (getMaterial() != null) customItem.material(getMaterial());
		if (getTitle() != null) customItem.name(getTitle());
		if (getLore() != null) customItem.lore(getLore());
		return customItem;
	}

	/**
	 * Set the phrases as placeholders of a CustomItem.
	 * 
	 * @param customItem the CustomItem that will be changed.
	 * @return the customItem that was changed.
	 */
	public CustomItem applyPhrases(CustomItem customItem) {
		customItem.setPlaceholders(getPhrases());
		return customItem;
	}

	/**
	 * Get a CustomItem for this buttonstyle.
	 * 
	 * @return the created CustomItem.
	 */
	public CustomItem toItem() {
		// STONE is used only when no material is configured.
		return applyOn(new CustomItem(XMaterial.STONE));
	}

	/**
	 * Get a HashMap with every setting of the button style. The key is the setting-name, the value can be everything.
	 * 
	 * @return the HashMap with every setting.
	 */
	public Map<String, Object> getMap() {
		// Returns the backing map itself, so edits change this style.
		return this.map;
	}

	/**
	 * Get the internal name of the button style.
	 * 
	 * @return the name of the button style
	 */
	public String getName() {
		return name;
	}

}
