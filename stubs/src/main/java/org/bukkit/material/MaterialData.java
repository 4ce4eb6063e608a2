// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.material;

/** An item type id with its data value. */
public class MaterialData {
    private final int type;
    private final byte data;

    @Deprecated
    public MaterialData(int type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public byte getData() {
        return data;
    }
}
