/*
 * Base for plugin modules: constructing one registers it as a Bukkit event listener, logs under
 * the module's name, then calls the Enable hook.
 */
package me.LannoRen.tpl;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Module implements Listener {
	
	private String name;
	public TechClass tc;
	
	public Module(String name, TechClass tc) {
		this.name = name;
		this.tc = tc;
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
		log("Loading...");
		// Enable runs inside this constructor, before a subclass's field initializers, so a field
		// that Enable sets and that also has an initializer is overwritten.
		Enable();
	}
	
	public String getModuleName() {
		return name;
	}
	
	public void Enable() {}
	
	public void log(String msg) {
		tc.log("[" + name + "] " + msg);
	}
	
	public JavaPlugin getPlugin() {
		return tc.getPlugin();
	}
	
	public boolean isFileRetarded(File file) {
		return file.getName().equalsIgnoreCase(".DS_STORE");
	}
	
}
