/*
 * Module that keeps one value per Player in a HashMap, with lookup, replace-on-add, removal by
 * player or by value, and a view of all values.
 */
package me.LannoRen.tpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.bukkit.entity.Player;

public class MiniClientModule<O> extends Module {
	
	private HashMap<Player, O> map = new HashMap<Player, O>();
	
	public MiniClientModule(String name, TechClass tc) {
		super(name, tc);
	}
	
	public O get(Player p) {
		return map.get(p);
	}
	
	public void add(Player p, O o) {
		map.put(p, o);
	}
	
	public void remove(Player p) {
		map.remove(p);
	}
	
	public void removeWhere(O o) {
		// iterate over a copy so entries can be removed while looping
		for (Player all : new ArrayList<Player>(map.keySet())) {
			// Matching uses equals, so every player whose value equals o is removed, not only the
			// first.
			if (get(all).equals(o)) remove(all);
		}
	}
	
	public boolean has(Player p) {
		return map.keySet().contains(p);
	}
	
	public boolean contains(Player p) {
		return map.keySet().contains(p);
	}
	
	public Collection<O> getValues() {
		// This is the map's own view, so later add and remove calls show through it.
		return map.values();
	}
	
}
