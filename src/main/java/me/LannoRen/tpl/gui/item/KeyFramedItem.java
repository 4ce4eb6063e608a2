/*
 * Animated item with four separate tracks, for name, material, lore and amount, each driven by its
 * own FrameTimer. addItem or the single-track add methods append frames, and the keyframe-list
 * methods swap in whole lists. tick advances all four tracks, and make samples the current value
 * of each into a CustomItem.
 */
package me.LannoRen.tpl.gui.item;

import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.tpl.gui.ConstructableItem;
import me.LannoRen.tpl.gui.Tickable;

import org.bukkit.Material;

public class KeyFramedItem extends ConstructableItem implements Tickable {

	private FrameTimer<String> name;
	private FrameTimer<CustomMaterial> material;
	private FrameTimer<String[]> lore;
	private FrameTimer<Integer> amount;

	public KeyFramedItem() {
		// Fallbacks returned while a track has no frame at the current tick: the "§" name, stone,
		// no lore and amount 1.
		KeyFramedData<String> name = new KeyFramedData<>("§");
		KeyFramedData<CustomMaterial> material = new KeyFramedData<>(new CustomMaterial(Material.STONE));
		KeyFramedData<String[]> lore = new KeyFramedData<>(new String[0]);
		KeyFramedData<Integer> amount = new KeyFramedData<>(1);

		this.name = new FrameTimer<>(name);
		this.material = new FrameTimer<>(material);
		this.lore = new FrameTimer<>(lore);
		this.amount = new FrameTimer<>(amount);
	}

	public void addItem(CustomItem customItem, int duration) {
		// Adds a frame of the same duration to all four tracks, so items added only this way keep
		// the tracks in step.
		name.getKeyFramedData().addKeyFrame(new TimedFrame<>(customItem.getName(), duration));
		material.getKeyFramedData().addKeyFrame(new TimedFrame<>(customItem.getMaterial(), duration));
		lore.getKeyFramedData().addKeyFrame(new TimedFrame<>(customItem.getLoreArray(), duration));
		amount.getKeyFramedData().addKeyFrame(new TimedFrame<Integer>(customItem.getAmount(), duration));
	}

	@Override
	public CustomItem make() {
		CustomMaterial material = this.material.get();
		String name = this.name.get();
		String[] lore = this.lore.get();
		int amount = this.amount.get();
		// The lore array is copied into a new list, so edits to the made item's lore do not touch
		// the frame data.
		return CustomItem.make(material, name, new ArrayList<String>(Arrays.asList(lore)), amount);
	}

	public void addName(int duration, String name) {
		this.name.getKeyFramedData().addKeyFrame(new TimedFrame<>(name, duration));
	}

	public void addMaterial(int duration, CustomMaterial material) {
		this.material.getKeyFramedData().addKeyFrame(new TimedFrame<>(material, duration));
	}

	public void addLore(int duration, String[] lore) {
		this.lore.getKeyFramedData().addKeyFrame(new TimedFrame<>(lore, duration));
	}

	public void addAmount(int duration, int amount) {
		this.amount.getKeyFramedData().addKeyFrame(new TimedFrame<>(amount, duration));
	}

	public void addNameKeyframes(ArrayList<KeyFrame<String>> keyFrames) {
		// Replaces the track's whole frame list rather than appending to it. The given list is
		// kept, not copied.
		this.name.getKeyFramedData().setKeyFrames(keyFrames);
	}

	public void addMaterialKeyFrames(ArrayList<KeyFrame<CustomMaterial>> keyFrames) {
		this.material.getKeyFramedData().setKeyFrames(keyFrames);
	}

	public void addLoreKeyFrames(ArrayList<KeyFrame<String[]>> keyFrames) {
		this.lore.getKeyFramedData().setKeyFrames(keyFrames);
	}

	public void addAmountFrames(ArrayList<KeyFrame<Integer>> keyFrames) {
		this.amount.getKeyFramedData().setKeyFrames(keyFrames);
	}

	@Override
	public void tick() {
		name.tick();
		material.tick();
		lore.tick();
		amount.tick();
	}

	/*
	 * export
	 */

	public FrameTimer<String> getName() {
		return name;
	}

	public FrameTimer<CustomMaterial> getMaterial() {
		return material;
	}

	public FrameTimer<String[]> getLore() {
		return lore;
	}

	public FrameTimer<Integer> getAmount() {
		return amount;
	}

}
