/*
 * Item type held as a numeric id, a data byte and an owner string. It converts to Bukkit material
 * data, a material and a one-item stack, and to a compact text form that deserialize reads back.
 */
package me.LannoRen.tplv21.gui;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class CustomMaterial implements Serializable {
	
	private int id;
	private byte data;
	
	private String owner;
	
	private CustomMaterial(int id, byte data, String owner) {
		this.id = id;
		this.data = data;
		this.owner = owner;
	}
	
	public CustomMaterial(int id) {
		this.id = id;
		this.data = 0;
		this.owner = "";
	}
	
	public CustomMaterial(Material material) {
		this.id = material.getId();
		this.data = 0;
		this.owner = "";
	}
	
	public CustomMaterial(ItemStack is) {
		this.id = is.getTypeId();
		this.data = is.getData().getData();
		this.owner = "";
	}
	
	public CustomMaterial data(byte data) {
		this.data = data;
		return this;
	}
	
	public CustomMaterial data(int data) {
		// The int is narrowed to a byte, so 300 is stored as 44 and 200 as -56.
		this.data = (byte) data;
		return this;
	}
	
	public CustomMaterial owner(String owner) {
		this.owner = owner;
		return this;
	}
	
	public MaterialData getMaterialData() {
		return new MaterialData(this.id, this.data);
	}

	public int getId() {
		return id;
	}

	public byte getData() {
		return data;
	}
	
	@SuppressWarnings("deprecation")
	public Material getMaterial() {
		return Material.getMaterial(this.id);
	}
	
	public String getOwner() {
		return owner;
	}

	public ItemStack construct() {
		// The data byte becomes the stack's damage value; a negative byte stays negative as a
		// short.
		return new ItemStack(this.id, 1, (short) this.data);
	}
	
	/**
	 * Reads id or id:data, optionally followed by /owner. "35" gives id 35 and data 0, and
	 * "35:14/x" gives data 14 and owner x. Data outside -128..127 makes Byte.valueOf throw.
	 */
	public static CustomMaterial deserialize(String string) {
		String materialData = string; 
		String owner = "";
		if(string.contains("/")) {
			materialData = string.split("/")[0];
			owner = string.split("/")[1];
		}
		if(!materialData.contains(":")) {
			return new CustomMaterial(Integer.valueOf(materialData)).owner(owner);
		}else {
			int id = Integer.valueOf(materialData.split(":")[0]);
			byte data = Byte.valueOf(materialData.split(":")[1]);
			return new CustomMaterial(id).data(data).owner(owner);
		}
	}
	
	public String serialize() {
		// The data part is always written, so a material read from "35" serializes as "35:0".
		if(!owner.isEmpty()) return id + ":" + data + "/" + owner;
		return id + ":" + data;
	}
	
	@Override
	public CustomMaterial clone() {
		return new CustomMaterial(id, data, owner);
	}
	
	/**
	 * Compares serialized forms ignoring case, so owners that differ only in case count as equal.
	 */
	public boolean equals(CustomMaterial customMaterial) {
		return customMaterial.serialize().equalsIgnoreCase(serialize());
	}
}
