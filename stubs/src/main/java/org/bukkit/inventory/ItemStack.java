// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack of one item type with its data value, amount and meta (name and lore). */
public class ItemStack {
    private final int type;
    private final short damage;
    private int amount;
    private ItemMeta meta;

    @Deprecated
    public ItemStack(int type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        Material material = Material.getMaterial(type);
        return material == null ? Material.AIR : material;
    }

    @Deprecated
    public int getTypeId() {
        return type;
    }

    public MaterialData getData() {
        return new MaterialData(type, (byte) damage);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy: changes reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : new ItemFactory().getItemMeta(getType());
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    /** The same type, data and meta; the amount may differ. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && damage == other.damage && getItemMeta().equals(other.getItemMeta());
    }
}
