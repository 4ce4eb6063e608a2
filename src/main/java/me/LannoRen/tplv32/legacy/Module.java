package me.LannoRen.tplv32.legacy;

import me.LannoRen.tplv32.TechClass;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Listener base for a named plugin module; it registers itself for events as soon as it is
 * constructed.
 */
public class Module implements Listener {

	private String name;
	public TechClass tc;

	/**
	 * Creates the module, registers it as a listener of the plugin
	 * and calls {@link #Enable()}.
	 * 
	 * @param name of the module (no color codes)
	 * @param tc of the plugin representing this module
	 */
	public Module(String name, TechClass tc) {
		this.name = name;
		this.tc = tc;
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
		// Enable runs inside this constructor, before any subclass constructor body, so subclass
		// fields are not yet assigned when it runs.
		Enable();
	}
	
	public void Enable() {}

	public void log(String msg) {
		// Example: a module named "Shop" logs "[Shop] hello".
		tc.log("["+name+"] " + msg);
	}

	public JavaPlugin getPlugin() {
		return tc.getPlugin();
	}
	
}
