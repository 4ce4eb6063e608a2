/*
 * Numeric item type with a data byte and an optional skull owner. It converts to a one-item
 * ItemStack, and to and from the text form id:data or id:data/owner, for example 5:2/abc. The
 * owner is set only by the three-argument constructor, deserialize or setOwner.
 */
package me.LannoRen.tpl.gui.item;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CustomMaterial implements Serializable {

	private int id;
	private byte data;
	private String owner;

	public CustomMaterial(int id, byte data) {
		this.id = id;
		this.data = data;
	}

	public CustomMaterial(int id) {
		this.id = id;
		this.data = 0;
	}

	public CustomMaterial(Material material, byte data) {
		this.id = material.getId();
		this.data = data;
	}

	public CustomMaterial(int id, byte data, String owner) {
		this.id = id;
		this.data = data;
		this.owner = owner;
	}

	public CustomMaterial(Material material) {
		this.id = material.getId();
		this.data = 0;
	}

	public CustomMaterial(ItemStack is) {
		this.id = is.getTypeId();
		this.data = is.getData().getData();
	}

	public static CustomMaterial deserialize(String string) {
		String materialData;
		String owner = null;
		int id;
		byte data;
		// The owner is the text after the first "/", and the part before it is the id with an
		// optional ":data".
		if (string.contains("/")) {
			materialData = string.split("/")[0];
			owner = string.split("/")[1];
		} else {
			materialData = string;
		}

		if (!materialData.contains(":")) {
			id = Integer.valueOf(materialData);
			data = 0;
			// Without a data part, the result has data 0 and no owner, and no material lookup is
			// made.
			return new CustomMaterial(id);
		} else {
			id = Integer.valueOf(materialData.split(":")[0]);
			data = Byte.valueOf(materialData.split(":")[1]);
			// Returns null when the id matches no known material.
			if (Material.getMaterial(id) == null) {
				return null;
			}
			return new CustomMaterial(id, data, owner);
		}
	}

	public int getId() {
		return this.id;
	}

	public byte getData() {
		return this.data;
	}

	public ItemStack construct() {
		// The data byte becomes the stack's damage value, and the amount is always 1.
		return new ItemStack(this.id, 1, (short) this.data);
	}

	@Override
	public String toString() {
		if (owner != null) {
			return id + ":" + data + "/" + owner;
		} else {
			return id + ":" + data;
		}
	}

	public CustomMaterial setId(int id) {
		this.id = id;
		return this;
	}

	public CustomMaterial setData(byte data) {
		this.data = data;
		return this;
	}

	public String getOwner() {
		if (owner == null) {
			return "ExamplePlayer";
		}
		return owner;
	}

	public CustomMaterial setOwner(String owner) {
		this.owner = owner;
		return this;
	}

	public Material getMaterial() {
		return Material.getMaterial(id);
	}

}
