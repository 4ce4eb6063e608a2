/*
 * Base for plugin parts that also listen for events. Constructing a module registers it with the
 * plugin manager and then calls the overridable Enable hook. The log method prefixes each message
 * with the module name.
 */
package me.LannoRen.tplv29;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Module implements Listener {
    private String name;
    public TechClass tc;

    public Module(String name, TechClass tc) {
        this.name = name;
        this.tc = tc;
        // register events
        Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
        Enable();
    }

    public void Enable() {}

    public void log(String msg) {
        tc.log("[" + name + "] " + msg);
    }

    public JavaPlugin getPlugin() {
        return tc.getPlugin();
    }

}
