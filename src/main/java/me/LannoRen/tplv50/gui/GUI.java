/*
 * Abstract inventory GUI for one player that redraws itself every server tick from items the
 * subclass supplies and routes clicks to them. openGUI registers the listener on first open and
 * builds an inventory from getCurrentTitle and getCurrentSlots. On each TICK UpdateEvent, sync
 * reopens the inventory if either value changed, rebuilds lastItems keyed by 1-based slot and
 * redraws it. click looks items up in lastItems, so it relies on an earlier sync. Closing the GUI
 * inventory or the player quitting unregisters the listener.
 */
package me.LannoRen.tplv50.gui;

import java.util.HashMap;
import java.util.Map;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.gui.guiEvents.ClickEvent;
import me.LannoRen.tplv50.gui.guiEvents.GUIEvent;
import me.LannoRen.tplv50.gui.guiEvents.ImportEvent;
import me.LannoRen.tplv50.gui.guiEvents.ItemSwapEvent;
import me.LannoRen.tplv50.gui.guiEvents.OutsideClickEvent;
import me.LannoRen.tplv50.task.UpdateEvent;
import me.LannoRen.tplv50.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class GUI implements Listener {

	private Player p;
	private TechClass tc;
	private Inventory inventory;
	/**
	 * Maps each 1-based slot to the item drawn there by the last sync; click reads it to find the
	 * clicked button.
	 */
	private HashMap<Integer, GUIItem> lastItems;
	private String lastTitle;
	private int lastSlots;

	public GUI(Player p, TechClass tc) {
		this.p = p;
		this.tc = tc;
	}

	public void openGUI() {
		// The listener is registered only while no inventory is held, so a reopen from sync
		// replaces the inventory without registering twice.
		if (inventory == null) Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
		lastTitle = getCurrentTitle();
		lastSlots = getCurrentSlots();
		inventory = Bukkit.createInventory(null, lastSlots, lastTitle);
		p.openInventory(inventory);
	}

	@EventHandler
	public void sync(UpdateEvent e) {
		// Only TICK updates redraw; every other update time is ignored.
		if (e.getUpdateTime() != UpdateTime.TICK) return;
		String currentTitle = getCurrentTitle();
		int currentSlots = getCurrentSlots();
		if (!currentTitle.equals(lastTitle) || currentSlots != lastSlots) openGUI();
		lastItems = new HashMap<Integer, GUIItem>();
		// Slot 0 means auto-place: for items reporting 0, 3, 0 the first gets 1, the second keeps
		// 3, the third finds 1 taken and gets 2. A later item with the same slot replaces the
		// earlier one in the map.
		for (GUIItem all : getGUIItems()) {
			int slot = all.getCurrentSlot();
			if (slot == 0) {
				slot = 1;
				while (lastItems.containsKey(slot)) {
					slot++;
				}
			}
			lastItems.put(slot, all);
		}
		// Clearing first removes items whose slot no longer appears in this tick's list.
		inventory.clear();
		for (Map.Entry<Integer, GUIItem> items : lastItems.entrySet()) {
			// Draws at the map key, where clicks look the item up. Slots of 0 or less and null
			// items are not drawn, and slot - 1 converts to the 0-based index.
			int slot = items.getKey();
			ItemStack itemStack = items.getValue().getCurrentItem();
			if (slot > 0 && itemStack != null) inventory.setItem(slot - 1, itemStack);
		}
		p.updateInventory();
	}

	@EventHandler
	public void close(InventoryCloseEvent e) {
		if (inventory != null && inventory.equals(e.getInventory())) {
			inventory = null;
			HandlerList.unregisterAll(this);
		}
	}

	@EventHandler
	public void click(InventoryClickEvent e) {
		// Clicks by other players are ignored, and clicks that match none of the branches below
		// stay uncancelled.
		Player holder = (Player) e.getWhoClicked();
		if (!holder.equals(p)) return;
		ItemStack cursor = e.getCursor();
		ItemStack currentItem = e.getCurrentItem();
		if (cursor == null) cursor = new ItemStack(Material.AIR);
		if (currentItem == null) currentItem = new ItemStack(Material.AIR);
		boolean hasCursor = cursor.getType() != Material.AIR;
		boolean hasCurrentItem = currentItem.getType() != Material.AIR;
		boolean isPlayerInventory = e.getClickedInventory() != null && e.getClickedInventory() instanceof PlayerInventory;
		// Bukkit slots are 0-based; adding 1 matches the keys in lastItems.
		int slot = e.getSlot() + 1;
		// ---------------------------------------- OUTSIDE CLICK ----------------------------------------
		if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
			// The subclass decides through willDropItem whether the cursor item may drop outside
			// the window; otherwise the click is cancelled.
			OutsideClickEvent event = new OutsideClickEvent(holder, cursor);
			onEvent(event);
			e.setCancelled(!event.willDropItem());
			return;
		}
		// ---------------------------------------- HOTBAR KEY SWAP ----------------------------------------
		if (isPlayerInventory && e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY || e.getAction() == InventoryAction.HOTBAR_SWAP) {
			// Since && binds before ||, a hotbar swap is cancelled in either inventory, while
			// shift-moves are cancelled only when they start in the player inventory.
			e.setCancelled(true);
			return;
		}
		// ---------------------------------------- IMPORT ----------------------------------------
		if (hasCursor && !hasCurrentItem && !isPlayerInventory) {
			// A cursor item placed on an empty GUI slot never lands there; the subclass gets the
			// 1-based slot and may have the cursor cleared.
			ImportEvent importEvent = new ImportEvent(holder, cursor, slot);
			onEvent(importEvent);
			if (importEvent.willClearCursor()) e.setCursor(null);
			e.setCancelled(true);
			return;
		}
		// ---------------------------------------- BUTTON ----------------------------------------
		if (hasCurrentItem && !isPlayerInventory) {
			// Clicks on a filled GUI slot are always cancelled, even when no item is mapped to
			// that slot.
			e.setCancelled(true);
			if (!lastItems.containsKey(slot)) return;
			GUIItem guiItem = lastItems.get(slot);
			// With an item on the cursor the button gets a swap event; otherwise a click event,
			// whose cursor (perhaps changed by the item) becomes the player's cursor.
			if (hasCursor) {
				ItemSwapEvent event = new ItemSwapEvent(holder, cursor);
				guiItem.onEvent(event);
				if (event.willCursorBeCleared()) e.setCursor(null);
			} else {
				ActionType actionType = ActionType.fromClickType(e.getClick());
				ClickEvent clickEvent = new ClickEvent(holder, actionType, cursor);
				guiItem.onEvent(clickEvent);
				e.setCursor(clickEvent.getCursor());
			}
			return;
		}
	}

	@EventHandler
	public void drag(InventoryDragEvent e) {
		Player holder = (Player) e.getWhoClicked();
		if (!holder.equals(p)) return;
		boolean isPlayerInventory = e.getInventory() instanceof PlayerInventory;
		// Drags over more than one slot are cancelled unless the event's inventory is a player
		// inventory; single-slot drags pass.
		if (!isPlayerInventory && e.getInventorySlots().size() != 1) e.setCancelled(true);
	}

	@EventHandler
	public void leave(PlayerQuitEvent e) {
		// Quitting unregisters the listener but leaves the inventory field set.
		if (e.getPlayer().equals(p)) {
			HandlerList.unregisterAll(this);
		}
	}

	/**
	 * Read on every open and tick; Bukkit's createInventory needs a multiple of 9, and a change
	 * from the last opened value reopens the inventory.
	 */
	public abstract int getCurrentSlots();

	public abstract String getCurrentTitle();

	/**
	 * This method will be called every event.
	 * 
	 * @param event The event class.
	 */
	public abstract void onEvent(GUIEvent event);

	/**
	 * This method will be called every tick.
	 * 
	 * @return The items to show in the GUI.
	 */
	public abstract GUIItem[] getGUIItems();

}
