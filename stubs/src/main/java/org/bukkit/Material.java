// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit;

/** Item types with their legacy numeric ids. */
public enum Material {
    AIR(0), STONE(1), STONE_BUTTON(77), JUKEBOX(84), EMERALD_BLOCK(133), WOOD_BUTTON(143), ANVIL(145),
    REDSTONE_BLOCK(152), STAINED_GLASS_PANE(160), ARROW(262), STONE_PICKAXE(274), SIGN(323), PAPER(339),
    COMPASS(345), WATCH(347), SKULL_ITEM(397), FIREWORK(401), REDSTONE_COMPARATOR(404),
    RECORD_3(2258), RECORD_4(2259), RECORD_5(2260), RECORD_6(2261), RECORD_7(2262), RECORD_8(2263),
    RECORD_9(2264), RECORD_10(2265), RECORD_11(2266), RECORD_12(2267);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
