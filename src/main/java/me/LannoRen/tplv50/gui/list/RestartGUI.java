/*
 * Asks for confirmation, then plays an animation and shuts the server down. Clicking Restart
 * clears the buttons and sets restarting. From then on each TICK update picks a random unfinished
 * slot: an empty slot becomes a yellow pane, a yellow pane turns lime, and a lime pane is recorded
 * as finished. When the finished count reaches getSlots, the server is shut down.
 */
package me.LannoRen.tplv50.gui.list;

import java.util.ArrayList;
import java.util.Random;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.animatedString.AnimatedString;
import me.LannoRen.tplv50.gui.Action;
import me.LannoRen.tplv50.gui.ActionType;
import me.LannoRen.tplv50.gui.ButtonStyle;
import me.LannoRen.tplv50.gui.CustomItem;
import me.LannoRen.tplv50.gui.EasyGUI;
import me.LannoRen.tplv50.gui.SimpleItem;
import me.LannoRen.tplv50.task.UpdateEvent;
import me.LannoRen.tplv50.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

@SuppressWarnings("deprecation")
public class RestartGUI extends EasyGUI {

	private boolean restarting;
	private ArrayList<Integer> fullGlassSlots;
	
	public RestartGUI(Player p, TechClass tc) {
		super(p, tc, "RestartGUI", "Restart the Server", 27);
		
		setButton(getItem("Restart"), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				restart();
			}
		}, 14);
		openGUI();
		// These are set after openGUI; until restart is clicked the tick handler returns before it
		// reads fullGlassSlots.
		fullGlassSlots = new ArrayList<>();
		restarting = false;
	}
	
	public void restart() {
		removeAllButtons();
		setTitle("Restarting...");
		restarting = true;
	}
	
	@EventHandler
	public void update(UpdateEvent e) {
		if(e.getUpdateTime() != UpdateTime.TICK)return;
		if(!restarting)return;
		if(fullGlassSlots.size() == getSlots()) {
			Bukkit.shutdown();
			return;
		}
		int slot = 0;
		while(slot == 0 || fullGlassSlots.contains(slot))slot = new Random().nextInt(getSlots())+1;
		if(containsButton(slot)) {
			SimpleItem button = getButton(slot);
			// Each slot needs three picks to finish: empty to yellow, yellow to lime, then lime
			// recorded.
			if(button.getItem().getMaterial() == XMaterial.LIME_STAINED_GLASS_PANE) {
				fullGlassSlots.add(slot);
				return;
			}
			button.getItem().material(XMaterial.LIME_STAINED_GLASS_PANE);
		} else {
			CustomItem customItem = new CustomItem(XMaterial.YELLOW_STAINED_GLASS_PANE);
			addButton(new SimpleItem(customItem, null, slot));
		}
	}
	
	@Override
	public ButtonStyle[] getButtonStyles() {
		return new ButtonStyle[]{
			new ButtonStyle("Restart")
				.material(XMaterial.EMERALD_BLOCK)
				.title(AnimatedString.flashing("§a§l", 5, "§f§l", 3, "Restart"))
				.lore("§7Click to restart the Server")
		};
	}
}
