/*
 * Paged, searchable list GUI: subclasses supply the searchables and a button for each object, and
 * refresh() sorts and filters them into pages. It then lays out the current page's object buttons
 * plus a control row. The page index and search term are state shared by the previous, next,
 * search and close-search buttons, each of which changes them and runs refresh() again. The
 * constructor only computes slot numbers and places no buttons; refresh() builds the layout.
 */
package me.LannoRen.tplv21.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import me.LannoRen.tplv21.Callback;
import me.LannoRen.tplv21.TechClass;
import me.LannoRen.tplv21.dialog.Dialog;
import me.LannoRen.tplv21.dialog.DialogSettings;
import me.LannoRen.tplv21.gui.animations.FlashingTitle;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public abstract class BrowserGUI<OBJ> extends EasyGUI {

	private TechClass tc;
	private Callback<Player> back;
	
	private int page;
	private String searchTerm;
	
	private int maxObjectsPerPage;
	private int previousSlot;
	private int nextSlot;
	private int backSlot;
	private int searchSlot;
	
	private ArrayList<ArrayList<OBJ>> pages;
	
	public BrowserGUI(Player p, TechClass tc, String internalName, String title) {
		super(p, tc, internalName, title, 54);
		this.tc = tc;
		this.page = 0;
		this.searchTerm = "";
		
		// With 54 slots this gives 36 object slots, previous at 46, search at 47, back at 50 and
		// next at 54, all in the bottom rows.
		this.maxObjectsPerPage = getSlots() - 18;
		this.previousSlot = getSlots() - 8;
		this.nextSlot = getSlots();
		this.backSlot = getSlots() - 4;
		this.searchSlot = getSlots() - 7;
	}
	
	public void setBack(Callback<Player> back) {
		this.back = back;
	}
	
	/**
	 * Rebuilds the pages from scratch on each call: sort, keep the entries whose tag contains the
	 * search term case-insensitively, then cut them into chunks of maxObjectsPerPage.
	 */
	private void calculatePages() {
		pages = new ArrayList<ArrayList<OBJ>>();
		ArrayList<OBJ> objects = new ArrayList<OBJ>();
		
		ArrayList<Searchable<OBJ>> searchables = getSearchables();
		Collections.sort(searchables,new Comparator<Searchable<OBJ>>() {

			@Override
			public int compare(Searchable<OBJ> o1, Searchable<OBJ> o2) {
				// Orders by sortid, highest first, and falls back to alphabetical tag order only
				// when both ids are zero. Ids 5, 0, 2 sort as 5, 2, 0, and two zero-id tags "b",
				// "a" become "a", "b".
				if(o1.getSortid() == 0 && o1.getSortid() == o2.getSortid())
					return o1.getSearchTag().compareTo(o2.getSearchTag());
				return o2.getSortid()-o1.getSortid();
			}
		});
		
		for(Searchable<OBJ> all : searchables) {
			// An empty term matches every tag, since any string contains the empty string.
			if(all.getSearchTag().toLowerCase().contains(searchTerm.toLowerCase())) {
				objects.add(all.getObj());
			}
		}
		
		int i = 0;
		ArrayList<OBJ> currentPage = new ArrayList<OBJ>();
		// A new page starts only when another object arrives. With 36 per page, 80 matches give
		// pages of 36, 36 and 8, and exactly 72 give two full pages with no empty third.
		for(OBJ all : objects) {
			if(i == maxObjectsPerPage) {
				pages.add(currentPage);
				currentPage = new ArrayList<OBJ>();
				i = 0;
			}
			currentPage.add(all);
			i++;
		}
		
		if(!currentPage.isEmpty()) {
			pages.add(currentPage);
		}
		
		// With zero matches there is still one empty page, so pages.get(0) and the last-page test
		// in refresh() have a page to work on.
		if(pages.isEmpty()) {
			pages.add(new ArrayList<OBJ>());
		}
	}
	
	public void refresh() {
		calculatePages();
		
		// Clears the object area before filling it, so buttons from the previous page or an older
		// filter do not remain.
		for(int count = 1;count<=maxObjectsPerPage;count++) {
			removeButton(count);
		}
		
		// Skips filling when the page index lies beyond the recomputed page list.
		if(pages.size()-1 >= page) {
			for(OBJ all : pages.get(page)) {
				putButton(getButton(all));
			}
		}
		
		// Previous is shown on every page but the first; the containsButton check keeps an
		// existing one from being added twice.
		if(page == 0) {
			removeButton(previousSlot);
		}else if(!containsButton(previousSlot)){
			putButton(new Button(getPreviousItem().slot(previousSlot), new Action() {

				@Override
				public void run(Player p, ActionType clickType) {
					page--;
					refresh();
				}
			}));
		}
		
		// page+1 equal to the page count means the last page, so next is removed; with a single
		// page both arrows are absent.
		if(pages.size() == page+1) {
			removeButton(nextSlot);
		}else if(!containsButton(nextSlot)) {
			putButton(new Button(getNextItem().slot(nextSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType clickType) {
					page++;
					refresh();
				}
			}));
		}
		
		// The back button appears only if setBack gave a callback before this refresh.
		if(!containsButton(backSlot) && back != null) {
			putButton(new Button(tc.getCommon().getBackItem().slot(backSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType clickType) {
					back.run(p);
				}
			}));
		}
		
		// The search slot toggles: a search button while no term is set, and a close-search button
		// once one is.
		if(searchTerm.isEmpty()) {
			putButton(new Button(getSearchItem().slot(searchSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType clickType) {
					// Registers default texts under Browser-Search, then opens a dialog with
					// whatever settings the style file holds for that name.
					tc.getStyleFile().register(new DialogSettings("Browser-Search", "§bSearch", 
							"§7Type in a search term", ""));
					new Dialog(p, tc, tc.getStyleFile().getDialogSettings("Browser-Search")) {
						
						@Override
						public boolean result(String result) {
							// Returning true keeps the dialog closed; the GUI is reopened with the
							// filtered pages, from the first.
							page = 0;
							searchTerm = result;
							calculatePages();
							refresh();
							openGUI();
							return true;
						}
					};
				}
			}));
		}else {
			putButton(new Button(getCloseSearchItem().slot(searchSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType clickType) {
					// Clearing the term makes every searchable match again, from the first page.
					page = 0;
					searchTerm = "";
					calculatePages();
					refresh();
				}
			}));
		}
	}
	
	public abstract ArrayList<Searchable<OBJ>> getSearchables();
	
	public abstract Button getButton(OBJ obj);
	
	 @Override
	public HashMap<String, Object> getDefaultAdditionalSettings() {
		 return new HashMap<String, Object>();
	}
	
	/**
	 * Each item getter registers a default under Common.GUI-Items and returns the item the style
	 * file holds there, so a stored item takes the place of the default.
	 */
	private GUIItem getPreviousItem() {
		tc.getStyleFile().register(new GUIItem("Previous", new CustomMaterial(Material.ARROW)) 
				 .title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Previous"))
				 .lore(new String[] {"§7Click to go to the previous page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Previous");
	}
	
	private GUIItem getNextItem() {
		tc.getStyleFile().register(new GUIItem("Next", new CustomMaterial(Material.ARROW)) 
				 .title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Next"))
				 .lore(new String[]{"§7Click to go to the next page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Next");
	}
	
	private GUIItem getSearchItem() {
		tc.getStyleFile().register(new GUIItem("Search", new CustomMaterial(Material.COMPASS))
				 .title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Search"))
				 .lore(new String[]{"§7Click to search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Search");
	}
	
	
	private GUIItem getCloseSearchItem() {
		tc.getStyleFile().register(new GUIItem("CloseSearch", new CustomMaterial(Material.REDSTONE_BLOCK))
				 .title(new FlashingTitle("§c§l", 30, "§f§l", 5, "Search"))
				 .lore(new String[]{"§7Click to §cclose &7the search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "CloseSearch");
	}
}
