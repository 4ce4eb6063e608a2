/*
 * Item description made of material, name, amount and lore. It converts to and from Bukkit
 * ItemStacks and a delimited string. Instances come from the make factories, deserialize or
 * convert, and the setters return this for chaining. construct builds the stack with colors
 * translated, and setPlaceholders rewrites the name, lore and skull owner in place.
 */
package me.LannoRen.tpl.gui.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.LannoRen.tpl.Tools;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CustomItem implements Serializable {

	private CustomMaterial material;
	private String name;
	private int amount;
	private ArrayList<String> lore;

	private CustomItem(CustomMaterial material, String name, ArrayList<String> lore, int amount) {
		this.material = material;
		this.name = name;
		this.lore = lore;
		this.amount = amount;
	}

	public String serialize() {
		// Fields are joined with "%/%" and lore lines with "%,%". For example, material 1:0, name
		// &aHi, amount 2 and lore a and b give 1:0%/%&aHi%/%2%/%a%,%b.
		String[] data = { material.toString(), this.name.replace("%/%", ""), amount + "", String.join("%,%", lore) };
		return String.join("%/%", data);
	}

	public static CustomItem deserialize(String dataString) {
		String[] data = dataString.split("%/%");
		CustomMaterial material = CustomMaterial.deserialize(data[0]);
		String name = data[1];
		int amount = Integer.valueOf(data[2]);
		String[] lore = {};
		// Empty lore serializes as a trailing empty field, which split drops, so three fields mean
		// no lore lines.
		if (data.length == 4) {
			lore = data[3].split("%,%");
		}
		return make(material, name, new ArrayList<String>(Arrays.asList(lore)), amount);
	}

	public static CustomItem make(CustomMaterial material, String name, ArrayList<String> lore, int amount) {
		return new CustomItem(material, name, lore, amount);
	}

	public static CustomItem make(CustomMaterial material, String name, ArrayList<String> lore) {
		return new CustomItem(material, name, lore, 1);
	}

	public static CustomItem make(CustomMaterial material) {
		return new CustomItem(material, "", new ArrayList<String>(), 1);
	}

	public static CustomItem convert(ItemStack is) {
		// Only the display name and lore are read from the meta. The material keeps the type id
		// and data byte but no skull owner.
		if (is.hasItemMeta()) {
			String name = is.getItemMeta().hasDisplayName() ? is.getItemMeta().getDisplayName() : "";
			ArrayList<String> lore = new ArrayList<>();
			if (is.getItemMeta().getLore() != null) {
				lore.addAll(is.getItemMeta().getLore());
			}
			return new CustomItem(new CustomMaterial(is), name, lore, is.getAmount());
		} else {
			return new CustomItem(new CustomMaterial(is), "", new ArrayList<String>(), is.getAmount());
		}
	}

	public CustomItem setLore(ArrayList<String> lore) {
		this.lore = lore;
		return this;
	}

	public CustomItem setLore(String[] lore) {
		this.lore = new ArrayList<>(Arrays.asList(lore));
		return this;
	}

	public CustomItem setName(String name) {
		this.name = name;
		return this;
	}

	public CustomMaterial getMaterial() {
		return this.material;
	}

	public ItemStack construct() {
		ItemStack is = material.construct();
		// A skull gets a fresh SkullMeta carrying the owner, which falls back to a fixed default
		// name when none is set. The name and lore are then written onto that meta.
		if (is.getType() == Material.SKULL_ITEM) {
			SkullMeta meta = ((SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM));
			meta.setOwner(material.getOwner());
			is.setItemMeta(meta);
		}
		ItemMeta meta = is.getItemMeta();
		if (meta != null) {
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
			if (lore != null) {
				String[] coloredLore = Tools.convertColor(lore.toArray(new String[lore.size()]));
				meta.setLore(new ArrayList<String>(Arrays.asList(coloredLore)));
			}
			is.setItemMeta(meta);
		}
		// Set last because CustomMaterial.construct always creates a stack of one.
		is.setAmount(amount);
		return is;
	}

	/*
	 * set placeholders
	 */

	public CustomItem setPlaceholders(HashMap<String, String> map) {
		// Each entry is applied in turn to the name, every lore line and the material's owner. For
		// example, {p} mapped to abc turns the name "Hi {p}" into "Hi abc". Lore is rebuilt as a
		// new list.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			name = name.replace(entry.getKey(), entry.getValue());
			ArrayList<String> lore = new ArrayList<>();
			for (String str : this.lore) {
				lore.add(str.replace(entry.getKey(), entry.getValue()));
			}
			this.lore = lore;
			// getOwner returns the default name when no owner is set, so after a pass with at
			// least one entry the owner field is no longer null.
			getMaterial().setOwner(getMaterial().getOwner().replace(entry.getKey(), entry.getValue()));
		}
		return this;
	}

	/*
	 * export
	 */

	public String getName() {
		return this.name;
	}

	public ArrayList<String> getLore() {
		return this.lore;
	}

	public String[] getLoreArray() {
		return this.lore.toArray(new String[lore.size()]);
	}

	public CustomItem setAmount(int amount) {
		this.amount = amount;
		return this;
	}

	public int getAmount() {
		return this.amount;
	}

	/*
	 * edit
	 */

	public CustomItem setMaterial(CustomMaterial material) {
		this.material = material;
		return this;
	}

	/**
	 * The lore list is shared with the clone, but setPlaceholders replaces it with a new list, so
	 * placeholders on the clone leave this item's lore alone.
	 */
	@Override
	public CustomItem clone() {
		// The material is copied, so placeholders set on the clone leave this item's owner as it is.
		return new CustomItem(CustomMaterial.deserialize(material.toString()), name, lore, amount);
	}

}
