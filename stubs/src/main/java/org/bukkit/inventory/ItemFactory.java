// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** Makes the meta that suits an item type. */
public class ItemFactory {
    public ItemMeta getItemMeta(Material material) {
        if (material == Material.AIR) return null;
        return material == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }
}
