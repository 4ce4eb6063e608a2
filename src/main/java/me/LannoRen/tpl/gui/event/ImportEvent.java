/*
 * Holds an item stack and a target slot index. The action starts as null and can be set later and
 * read back.
 */
package me.LannoRen.tpl.gui.event;

import me.LannoRen.tpl.gui.Action;

import org.bukkit.inventory.ItemStack;

public class ImportEvent {

	private Action action;
	private ItemStack itemStack;
	private int toSlot;

	public ImportEvent(ItemStack itemStack, int toSlot) {
		this.action = null;
		this.itemStack = itemStack;
		this.toSlot = toSlot;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public int getToSlot() {
		return toSlot;
	}

	public Action getAction() {
		return action;
	}

	public void setAction(Action action) {
		this.action = action;
	}
}
