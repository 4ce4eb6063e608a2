/*
 * Abstract paged inventory menu in which subclasses supply the objects, how each becomes a button,
 * and the slots for items and controls, while refresh lays out the current page. Button actions
 * change the shared page and searchTerm fields and then call refresh again. Search opens a text
 * dialog, and an optional back callback adds a return button.
 */
package me.LannoRen.tplv41.gui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.LannoRen.tplv41.Callback;
import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.dialog.EasyDialog;
import me.LannoRen.tplv41.gui.animations.FlashingTitle;

import org.bukkit.entity.Player;

public abstract class PagableGUI<OBJ> extends EasyGUI {

	private TechClass tc;
	private boolean searchEnabled = true;
	/**
	 * Null means no filter; otherwise only objects whose button display name contains this text
	 * are listed.
	 */
	private String searchTerm = null;
	private int page;
	private Callback<Player> back;
	
	public PagableGUI(Player player, TechClass tc, String style, String title, int size) {
		super(player, tc, style, title, size);
		
		this.tc = tc;
		
		page = 0;
		back = null;
	}
	
	public void disableSearch() {
		searchEnabled = false;
	}
	
	public void setBack(Callback<Player> back) {
		this.back = back;
	}
	
	public abstract Integer[] getItemSlots();
	public abstract OBJ[] getObjects();
	public abstract Button getButton(OBJ obj);
	
	public abstract int getPreviousButtonSlot();
	public abstract int getNextButtonSlot();
	public abstract int getSearchButtonSlot();
	public abstract int getBackButtonSlot();
	
	/**
	 * Fills the item slots with the objects of the current page and updates the control buttons
	 */
	public void refresh() {
		
		int itemsPerPage = getItemSlots().length;
		
		// Each object's button is built just to read its display name, and the match is a
		// case-sensitive substring test.
		List<OBJ> availableObjects = Arrays.stream(getObjects()).filter(obj -> (searchTerm == null) || (getButton(obj).construct().getItemMeta().getDisplayName().contains(searchTerm))).collect(Collectors.toList());
		
		int startIndex = page * itemsPerPage;
		// The end is clamped to the list size; for example, page 2 with 21 slots and 45 objects
		// covers indexes 42 to 45, exclusive.
		int endIndex = (startIndex + itemsPerPage) <= availableObjects.size() ? (startIndex + itemsPerPage) : availableObjects.size();
		
		// subList throws if startIndex exceeds the filtered size, so page must stay in range; the
		// search dialog resets page to 0 before refreshing.
		List<OBJ> objects = availableObjects.subList(startIndex, endIndex);
		
		// With 45 objects and 21 slots this is ceil(2.14) = 3 pages; an empty list gives 0 pages.
		int pages = (int) Math.ceil((double) availableObjects.size() / itemsPerPage);
		
		for (int i = 0; i < objects.size(); i++) {
			OBJ obj = objects.get(i);
			int itemSlot = getItemSlots()[i];
			
			setButton(getButton(obj), itemSlot);
		}
		
		// Clears unused slots from the end of getItemSlots backwards. With 21 slots and 5 objects,
		// i runs from 1 to 16 and removes the slots at indexes 20 down to 5, so stale buttons from
		// a fuller page disappear.
		for (int i = 1; i < itemsPerPage - objects.size() + 1; i++) {
			int slot = getItemSlots()[getItemSlots().length - i];
			
			removeButton(slot);
		}
		
		//Previous Button
		if (page != 0) {
			putButton(new Button(getPreviousItem().slot(getPreviousButtonSlot()), new Action() {

				@Override
				public void run(Player player, ActionType type) {
					// This button exists only while page is above 0, so the decrement never goes
					// negative.
					page--;
					refresh();
				}
			}));
		} else {
			removeButton(getPreviousButtonSlot());
		}
		
		//Next Button
		if (page + 1 < pages) {
			putButton(new Button(getNextItem().slot(getNextButtonSlot()), new Action() {

				@Override
				public void run(Player player, ActionType type) {
					page++;
					refresh();
				}
			}));
		} else {
			removeButton(getNextButtonSlot());
		}
		
		if (searchEnabled) {
			if (searchTerm == null) {
				putButton(new Button(getSearchItem().slot(getSearchButtonSlot()), new Action() {

					@Override
					public void run(Player player, ActionType type) {
						new EasyDialog(player, tc, "GUI-Search", "§bSearch", "§7Type in a search term", "") {
							
							@Override
							public boolean onResult(String result) {
								searchTerm = result;
								// Goes back to the first page because the filtered list may be
								// shorter than the current page offset.
								page = 0;
								refresh();
								openGUI();
								return true;
							}
						};
					}
				}));
			} else {
				putButton(new Button(getCloseSearchItem().slot(getSearchButtonSlot()), new Action() {

					@Override
					public void run(Player player, ActionType type) {
						// Page is kept as it is: removing the filter only enlarges the list, so
						// the current start index stays valid.
						searchTerm = null;
						refresh();
					}
				}));
			}
		}
		
		if (back != null) {
			putButton(new Button(tc.getCommon().getBackItem().slot(getBackButtonSlot()), new Action() {

				@Override
				public void run(Player player, ActionType type) {
					back.run(player);
				}
			}));
		}
	
		
	}

	@Override
	public HashMap<String, Object> getDefaultAdditionalSettings() {
		return new HashMap<String, Object>();
	}
	
	/**
	 * A Item which is used to represent the previous page button
	 * @return A GUIItem of the previous page button
	 */
	private GUIItem getPreviousItem() {
		// Registers the default Previous item under Common.GUI-Items in the style file, then reads
		// the item back from there.
		tc.getStyleFile().register(new GUIItem("Previous", XMaterial.ARROW).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Previous")).
				lore(new String[] {"§7Click to go to the previous page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Previous");
	}
	
	/**
	 * A Item which is used to represent the next page button
	 * @return A GUIItem of the next page button
	 */
	private GUIItem getNextItem() {
		tc.getStyleFile().register(new GUIItem("Next", XMaterial.ARROW).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Next")).
				lore(new String[] {"§7Click to go to the next page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Next");
	}
	
	private GUIItem getSearchItem() {
		tc.getStyleFile().register(new GUIItem("Search", XMaterial.COMPASS).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Search")).
				lore(new String[] {"§7Click to search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Search");
	}
	
	private GUIItem getCloseSearchItem() {
		tc.getStyleFile().register(new GUIItem("CloseSearch", XMaterial.REDSTONE_BLOCK).title(new FlashingTitle("§c§l", 30, "§f§l", 5, "Search")).
				lore(new String[] {"§7Click to §cclose §7the search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "CloseSearch");
	}

}
