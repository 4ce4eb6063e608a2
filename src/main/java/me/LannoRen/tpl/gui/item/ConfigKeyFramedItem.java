/*
 * Key-framed item built from a name, a slot and up to four animations. The constructor only stores
 * them. load must be called to copy each non-null animation's frames into the matching track, and
 * a track whose animation is null keeps its fallback value. The getters return the stored
 * animations unchanged.
 */
package me.LannoRen.tpl.gui.item;

import me.LannoRen.tpl.gui.Locatable;
import me.LannoRen.tpl.gui.animations.Animation;

public class ConfigKeyFramedItem extends KeyFramedItem implements Locatable {

	private String name;
	private int slot;
	private Animation<String> title;
	private Animation<CustomMaterial> material;
	private Animation<Integer> amount;
	private Animation<String[]> lore;

	public ConfigKeyFramedItem(String name, int slot, Animation<String> title, Animation<CustomMaterial> material,
			Animation<Integer> amount, Animation<String[]> lore) {
		this.name = name;
		this.slot = slot;
		this.title = title;
		this.material = material;
		this.amount = amount;
		this.lore = lore;
	}

	public void load() {
		// Each track's frame list is replaced, so frames added before load are discarded.
		if (title != null) {
			addNameKeyframes(title.getKeyFrames());
		}
		if (material != null) {
			addMaterialKeyFrames(material.getKeyFrames());
		}
		if (amount != null) {
			addAmountFrames(amount.getKeyFrames());
		}
		if (lore != null) {
			addLoreKeyFrames(lore.getKeyFrames());
		}
	}

	public String getItemName() {
		return this.name;
	}

	public int getSlot() {
		return slot;
	}

	/*
	 * export
	 */

	public Animation<String> getNameAnimation() {
		return this.title;
	}

	public Animation<CustomMaterial> getMaterialAnimation() {
		return this.material;
	}

	public Animation<Integer> getAmountAnimation() {
		return this.amount;
	}

	public Animation<String[]> getLoreAnimation() {
		return this.lore;
	}

}
