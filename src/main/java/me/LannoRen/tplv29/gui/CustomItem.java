/*
 * Describes an item by material, display name, amount and lore, with chainable setters,
 * placeholder replacement, conversion to a Bukkit ItemStack, and a text form. serialize and
 * deserialize put %/% between fields and %,% between lore lines. clone copies the material and the
 * lore list, so a copy can be edited, including by setPlaceholders, without changing the original.
 */
package me.LannoRen.tplv29.gui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.LannoRen.tplv29.Tools;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CustomItem implements Serializable {
	
	private CustomMaterial material;
	private String name;
	private int amount;
	private ArrayList<String> lore;
	
	private CustomItem(CustomMaterial material, String name, int amount, ArrayList<String> lore) {
		this.material = material;
		this.name = name;
		this.amount = amount;
		this.lore = lore;
	}
	
	public CustomItem(CustomMaterial material) {
		this.material = material;
		this.name = "";
		this.amount = 1;
		this.lore = new ArrayList<String>();
	}
	
	/**
	 * Copies type, data and amount from the stack, plus the display name and lore when its meta
	 * has them; otherwise the name and lore stay empty.
	 */
	public CustomItem(ItemStack is) {
		this.material = new CustomMaterial(is);
		this.name = "";
		this.amount = is.getAmount();
		this.lore = new ArrayList<String>();
		if(is.hasItemMeta()) {
			if(is.getItemMeta().hasDisplayName())
				this.name = is.getItemMeta().getDisplayName();
			if(is.getItemMeta().hasLore())
				this.lore = new ArrayList<String>(is.getItemMeta().getLore());
		}
	}
	
	public CustomItem material(CustomMaterial material) {
		this.material = material;
		return this;
	}
	
	public CustomItem name(String name) {
		this.name = name;
		return this;
	}
	
	public CustomItem amount(int amount) {
		this.amount = amount;
		return this;
	}
	
	public CustomItem firstLoreLine(String line) {
		// Builds a new list so that the line goes before the existing lore.
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(line);
		lore.addAll(this.lore);
		this.lore = lore;
		return this;
	}
	
	public CustomItem loreLine(String line) {
		lore.add(line);
		return this;
	}
	
	public CustomItem loreLines(ArrayList<String> lore) {
		for(String line : lore) {
			loreLine(line);
		}
		return this;
	}
	
	public CustomItem loreLines(String[] lore) {
		for(String line : lore) {
			loreLine(line);
		}
		return this;
	}
	
	public CustomItem lore(ArrayList<String> lore) {
		// Stores the given list itself, unlike the array version, which copies it into a new list.
		this.lore = lore;
		return this;
	}
	
	public CustomItem lore(String[] lore) {
		this.lore = new ArrayList<String>(Arrays.asList(lore));
		return this;
	}
	
	public CustomMaterial getMaterial() {
		return material;
	}

	public String getName() {
		return name;
	}

	public int getAmount() {
		return amount;
	}

	public ArrayList<String> getLore() {
		return lore;
	}
	
	/**
	 * Replaces each key in the name, in every lore line and in the material's owner, changing the
	 * owner on the material object itself. With {"%n%": "5"}, the name "Level %n%" becomes "Level
	 * 5".
	 */
	public CustomItem setPlaceholders(HashMap<String,String> map) {
		for(Map.Entry<String, String> placeholder : map.entrySet()) {
			String k = placeholder.getKey();
			String v = placeholder.getValue();
			name = name.replace(k, v);
			ArrayList<String> lore = new ArrayList<String>();
			for(String line : this.lore) {
				lore.add(line.replace(k, v));
			}
			this.lore = lore;
			getMaterial().owner(getMaterial().getOwner().replace(k, v));
		}
		
		return this;
	}
	
	public ItemStack get() {
		ItemStack is = this.material.get();
		
		// A skull with a non-empty owner gets a fresh SkullMeta carrying that owner, before the
		// name and lore are applied over it.
		if(is.getType() == Material.SKULL_ITEM && !material.getOwner().equals("")) {
		    SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
		    meta.setOwner(this.material.getOwner());
		    is.setItemMeta(meta);
		}
		
		ItemMeta meta = is.getItemMeta();
		if(meta != null) {
			// & colour codes in the name are translated, and the lore lines are passed through
			// Tools.c.
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
			if(this.lore != null) {
				String[] coloredLore = Tools.c(this.lore.toArray(new String[this.lore.size()]));
				meta.setLore(new ArrayList<String>(Arrays.asList(coloredLore)));
			}
			// Adds every ItemFlag, which hides each tooltip section those flags cover.
			meta.addItemFlags(ItemFlag.values());
			is.setItemMeta(meta);
		}
		is.setAmount(this.amount);
		return is;
	}
	
	public String serialize() {
		// Occurrences of %/% are removed from the name so that it cannot split into extra fields.
		String[] data = new String[] {material.serialize(), name.replace("%/%", ""), amount+"",String.join("%,%", lore)};
		return String.join("%/%", data);
	}
	
	public static CustomItem deserialize(String dataString) {
		String[] data = dataString.split("%/%");
		
		CustomMaterial material = CustomMaterial.deserialize(data[0]);
		String name = data[1];
		int amount = Integer.valueOf(data[2]);
		String[] lore = new String[] {};
		
		// Empty lore joins to a trailing empty field, which split drops. An item named Box with
		// amount 2 and no lore ends in "%/%Box%/%2%/%" and reads back as three fields with no
		// lore.
		if(data.length == 4) lore = data[3].split("%,%");
		
		return new CustomItem(material, name, amount, new ArrayList<String>(Arrays.asList(lore)));
	}
	
	@Override
	public CustomItem clone() {
		return new CustomItem(material.clone(), name, amount, new ArrayList<String>(lore));
	}

}
