/*
 * Keeps the last seen plugin version in Versions.cfg. On construction it fires PluginUpdateEvent
 * and stores the running version when no version is stored, or when the stored one differs from
 * it, compared ignoring case.
 */
package me.LannoRen.tpl.updater;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.config.simple.SimpleConfig;
import me.LannoRen.tpl.config.simple.SimpleValue;

import org.bukkit.Bukkit;

public class VersionsFile extends SimpleConfig {

    public static SimpleValue<String> currentversion = new SimpleValue<>("current", "None");

    public VersionsFile(String path, TechClass tc){
        super(path, "Versions.cfg", tc);


        // On first start the event fires with "None" as the previous version, but gotUpdate stays
        // false.
        if (currentversion.get(false).equals("None")){
            Bukkit.getPluginManager().callEvent(new PluginUpdateEvent("None", tc.getVersion()));
            currentversion.set(tc.getVersion(), true);
        }else {
            if (!currentversion.get(true).equalsIgnoreCase(tc.getVersion())){
                tc.log("§aThank you for updating me from "+currentversion.get(true)+" to "+tc.getVersion()+" <3");
                Bukkit.getPluginManager().callEvent(new PluginUpdateEvent(currentversion.get(true), tc.getVersion()));
                isUpdated = true;
                currentversion.set(tc.getVersion(), true);
            }
        }
    }

    /**
     * This initializer runs before the constructor body, so the true assigned there is kept.
     */
    private boolean isUpdated = false;

    @Override
    public SimpleValue[] values() {
        return new SimpleValue[] { currentversion };
    }

    public boolean gotUpdate(){
        return isUpdated;
    }
}
