package me.LannoRen.tplv29.gui;

import java.util.HashMap;

import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.task.UpdateEvent;
import me.LannoRen.tplv29.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

/**
 * One inventory screen for one player. Slots are 1-based, and a button whose item has slot 0
 * takes the first free slot. It listens for events only while it is open.
 */
public abstract class GUI implements Listener {

	private Player p;
	private TechClass tc;
	private String title;
	private int slots;
	/**
	 * Keys are 1-based slot numbers. A key above the open size stays in the map but is never
	 * drawn.
	 */
	private HashMap<Integer, Button> buttons;
	private Inventory inventory;
	private String openTitle;
	private int openSlots;

	public GUI(Player p, TechClass tc) {
		this.p = p;
		this.tc = tc;
		this.title = "";
		// 54 is six rows of nine, the largest chest inventory.
		this.slots = 54;
		this.buttons = new HashMap<>();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSlots(int slots) {
		this.slots = slots;
	}

	public int getSlots() {
		return slots;
	}

	public void putButton(Button button) {
		int slot = button.getGuiItem().getSlot();
		if(slot == 0) {
			// Searches upward from 1 without checking the size, so a full GUI can place a button
			// past the last slot.
			slot = 1;
			while(buttons.containsKey(slot)) slot++;
		}
		buttons.put(slot, button);
		// Draws at once only while the GUI is open. Otherwise the button appears on the next
		// openGUI.
		setItem(slot);
	}

	public void removeButton(int slot) {
		buttons.remove(slot);
		// Redraws the slot so the removed item disappears from an open inventory.
		setItem(slot);
	}

	public boolean containsButton(int slot) {
		return buttons.containsKey(slot);
	}

	public void openGUI() {
		// Registers only when closed, so reopening for a new title or size does not register twice.
		if(inventory == null) Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
		openTitle = title;
		openSlots = slots;
		// Assigned before it is opened, so the close event of the inventory it replaces does not
		// match this one.
		inventory = Bukkit.createInventory(null, slots, title);
		draw();
		p.openInventory(inventory);
	}

	private void draw() {
		if(inventory == null) return;
		inventory.clear();
		for(Integer slot : buttons.keySet()) setItem(slot);
	}

	private void setItem(int slot) {
		// Slots beyond the open size are skipped. slot - 1 converts to the inventory's 0-based
		// index.
		if(inventory == null || slot > openSlots) return;
		Button button = buttons.get(slot);
		inventory.setItem(slot - 1, button == null ? null : button.construct());
	}

	@EventHandler
	public void update(UpdateEvent e) {
		if(e.getUpdateTime() != UpdateTime.TICK) return;
		// Every button ticks before the redraw, so the redraw shows the state after this tick.
		for(Button button : buttons.values()) button.tick();
		// The title and size of an open inventory are fixed, so a change needs a new one.
		if(!title.equals(openTitle) || slots != openSlots) openGUI();
		else draw();
	}

	@EventHandler
	public void click(InventoryClickEvent e) {
		if(inventory == null || !inventory.equals(e.getInventory())) return;
		// getInventory gives the top inventory of the view, so clicks in the player's own
		// inventory are cancelled too. Their raw slots start after the last GUI slot.
		e.setCancelled(true);
		// The raw slot is 0-based, hence + 1. A click outside the window gives -999, which matches
		// no button.
		Button button = buttons.get(e.getRawSlot() + 1);
		if(button == null) return;
		ActionType type = ActionType.LEFT_CLICK;
		// Shift, double and other click types not listed here count as a left click.
		if(e.getClick() == ClickType.RIGHT) type = ActionType.RIGHT_CLICK;
		if(e.getClick() == ClickType.MIDDLE) type = ActionType.MIDDLE_CLICK;
		if(e.getClick() == ClickType.DROP) type = ActionType.Q;
		button.getAction().run(p, type);
	}

	@EventHandler
	public void close(InventoryCloseEvent e) {
		if(inventory != null && inventory.equals(e.getInventory())) leave();
	}

	@EventHandler
	public void quit(PlayerQuitEvent e) {
		if(e.getPlayer().equals(p)) leave();
	}

	private void leave() {
		// Clearing the inventory lets the next openGUI register the listener again.
		inventory = null;
		HandlerList.unregisterAll(this);
	}

}
