/*
 * Describes a Minecraft item by its numeric type id, a data byte and an owner string, and turns it
 * into a Bukkit MaterialData or a single ItemStack. The data(...) and owner(...) setters change
 * this instance and return it, so calls can be chained. serialize() writes "id:data" or
 * "id:data/owner", and deserialize() reads either form back.
 */
package me.LannoRen.tplv29.gui;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class CustomMaterial implements Serializable {
	
	private int id;
	private byte data;
	private String owner;
	
	public CustomMaterial(int id, byte data, String owner) {
		this.id = id;
		this.data = data;
		this.owner = owner;
	}
	
	public CustomMaterial(int id) {
		this.id = id;
		this.data = 0;
		this.owner = "";
	}
	
	public CustomMaterial(Material m) {
		this.id = m.getId();
		this.data = 0;
		this.owner = "";
	}
	
	public CustomMaterial(ItemStack i) {
		this.id = i.getTypeId();
		this.data = i.getData().getData();
		this.owner = "";
	}
	
	public CustomMaterial data(byte data) {
		this.data = data;
		return this;
	}
	
	/**
	 * The cast keeps only the low 8 bits, so 300 becomes 44.
	 */
	public CustomMaterial data(int data) {
		this.data = (byte) data;
		return this;
	}
	
	public CustomMaterial owner(String owner) {
		this.owner = owner;
		return this;
	}
	
	public MaterialData getMaterialData() {
		return new MaterialData(id, data);
	}
	
	public int getId() {
		return id;
	}
	
	public byte getData() {
		return data;
	}
	
	public Material getMaterial() {
		return Material.getMaterial(id);
	}
	
	public String getOwner() {
		return owner;
	}
	
	public ItemStack get() {
		return new ItemStack(id, 1, data);
	}
	
	/**
	 * Example: "35:14/abc" gives id 35, data 14 and owner "abc", while "35" gives id 35, data 0
	 * and owner "".
	 */
	public static CustomMaterial deserialize(String s) {
		String sId = s;
		String owner = "";
		if(s.contains("/")) {
			sId = s.split("/")[0];
			owner = s.split("/")[1];
		}
		if(!sId.contains(":")) {
			return new CustomMaterial(Integer.valueOf(sId)).owner(owner);
		} else { 
			// A non-numeric id or data part in this branch returns null.
			try {
				int id = Integer.valueOf(sId.split(":")[0]);
				byte data = Byte.valueOf(sId.split(":")[1]);
				return new CustomMaterial(id).data(data).owner(owner);
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}
	
	public String serialize() {
		// A null or empty owner drops the "/owner" suffix, and deserialize() then reads the owner
		// as "".
		if(owner == null || owner.isEmpty()) return id + ":" + data;
		else return id + ":" + data + "/" + owner;
	}
	
	public CustomMaterial clone() {
		return new CustomMaterial(id, data, owner);
	}
	
	/**
	 * Two materials are equal when their serialized strings match ignoring case, so owners that
	 * differ only in letter case count as equal.
	 */
	public boolean equals(CustomMaterial cm) {
		return cm.serialize().equalsIgnoreCase(this.serialize());
	}
	
}
