/*
 * Shows a paged, searchable list of objects in a GUI built on EasyGUI. Subclasses supply the
 * searchables and a Button for each object. refresh() sorts and filters the searchables into
 * pages, then redraws the current page along with the navigation, back and search buttons. The
 * page index and search term are shared state: each navigation or search action changes them and
 * then calls refresh() again, so refresh() must run once for any content to appear. Searching
 * opens a chat Dialog whose answer becomes the filter and reopens the GUI.
 */
package me.LannoRen.tplv29.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import me.LannoRen.tplv29.Callback;
import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.dialog.Dialog;
import me.LannoRen.tplv29.dialog.DialogSettings;
import me.LannoRen.tplv29.gui.animations.FlashingTitle;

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
	/**
	 * Objects split into chunks of at most maxObjectsPerPage, rebuilt by calculatePages(). It
	 * always holds at least one page, which is empty if nothing matches.
	 */
	private ArrayList<ArrayList<OBJ>> pages;
	
	public BrowserGUI(Player p, TechClass tc, String internalName, String title) {
		super(p, tc, internalName, title, 54);
		
		this.tc = tc;
		page = 0;
		searchTerm = "";
		
		// Leaves 18 slots for controls. For example, if getSlots() returns 54, 36 objects fit on
		// each page.
		maxObjectsPerPage = getSlots() - 18;
		
		// Control slots are counted back from getSlots(). For 54 they are 46 for previous, 54 for
		// next, 50 for back and 47 for search.
		previousSlot = getSlots() - 8;
		nextSlot = getSlots();
		backSlot = getSlots() - 4;
		searchSlot = getSlots() - 7;
	}
	
	/**
	 * Without a callback, refresh() shows no back button.
	 */
	public void setBack(Callback<Player> callback) {
		back = callback;
	}
		
	private void calculatePages() {
		pages = new ArrayList<>();
		ArrayList<OBJ> objects = new ArrayList<>();
		ArrayList<Searchable<OBJ>> searchables = getSearchables();
		// When both sortids are 0, tags sort alphabetically; otherwise the higher sortid comes
		// first, e.g. 5 before 2 since 2 - 5 is negative. Equal nonzero sortids compare as equal.
		Collections.sort(searchables, new Comparator<Searchable<OBJ>>() {
			
			@Override
			public int compare(Searchable<OBJ> o1, Searchable<OBJ> o2) {
				if(o1.getSortid() == 0 && o1.getSortid() == o2.getSortid()) {
					return o1.getSearchTag().compareTo(o2.getSearchTag());
				}
				return o2.getSortid() - o1.getSortid();
			}
			
		});
		for(Searchable<OBJ> all : searchables) {
			// Case-insensitive substring match. The empty term matches every tag, so with no
			// search all objects are kept.
			if(all.getSearchTag().toLowerCase().contains(searchTerm.toLowerCase())) {
				objects.add(all.getObj());
			}
		}
		int i = 0;
		ArrayList<OBJ> currentPage = new ArrayList<>();
		for(OBJ all : objects) {
			// A page is closed only when the next object arrives, so 80 objects at 36 per page
			// give pages of 36, 36 and 8, with no empty trailing page.
			if(i == maxObjectsPerPage) {
				pages.add(currentPage);
				currentPage = new ArrayList<>();
				i = 0;
			}
			currentPage.add(all);
			i++;
		}
		if(!currentPage.isEmpty()) pages.add(currentPage);
		// Keeps pages.get(0) valid when nothing matched.
		if(pages.isEmpty()) pages.add(new ArrayList<>());
	}
	
	public void refresh() {
		calculatePages();
		// Clears slots 1 to maxObjectsPerPage so buttons left from the previous page or search
		// don't remain.
		for(int count = 1; count <= maxObjectsPerPage; count++) {
			removeButton(count);
		}
		// Skips filling when page is past the last page.
		if(pages.size() - 1 >= page) {
			for(OBJ all : pages.get(page)) {
				putButton(getButton(all));
			}
		}
		// Previous is hidden on the first page. Elsewhere it is added only if missing, and its
		// action steps back one page and redraws.
		if(page == 0) {
			removeButton(previousSlot);
		}else {
			if(!containsButton(previousSlot)) {
				putButton(new Button(getPreviousItem().slot(previousSlot), new Action() {
					
					@Override
					public void run(Player p, ActionType actionType) {
						page--;
						refresh();
					}
				}));
			}
		}
		// On the last page, where pages.size() equals page + 1, next is removed; with 3 pages it
		// shows on pages 0 and 1 only.
		if(pages.size() == page + 1){
			removeButton(nextSlot);
		}else{
			if(!containsButton(nextSlot)) {
				putButton(new Button(getNextItem().slot(nextSlot), new Action() {
					
					@Override
					public void run(Player p, ActionType actionType) {
						page++;
						refresh();
					}
				}));
			}
		}
		// The back button is added once, and only if setBack() gave a callback.
		if(!containsButton(backSlot) && back != null) {
			putButton(new Button(tc.getCommon().getBackItem().slot(backSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType actionType) {
					back.run(p);
				}
			}));
		}
		// The search slot toggles: with no term it opens a search dialog, and with a term it
		// offers to clear it.
		if(searchTerm.isEmpty()) {
			putButton(new Button(getSearchItem().slot(searchSlot), new Action() {

				@Override
				public void run(Player p, ActionType actionType) {
					// Registers default texts for the search dialog, then uses the settings the
					// style file returns for that name.
					tc.getStyleFile().register(new DialogSettings("Browser-Search", "§bSearch", "§7Type in a search term", ""));
					new Dialog(p, tc, tc.getStyleFile().getDialogSettings("Browser-Search")) {

						@Override
						public boolean result(String result) {
							// The filtered list may have fewer pages, so it starts again at the first.
							page = 0;
							searchTerm = result;
							calculatePages();
							refresh();
							openGUI();
							// Returning true means the dialog does not reopen.
							return true;
						}
						
					};
				}
			}));
		}else {
			putButton(new Button(getCloseSearchItem().slot(searchSlot), new Action() {
				
				@Override
				public void run(Player p, ActionType actionType) {
					// Returns to the first page with the unfiltered list.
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

	/**
	 * This GUI adds no extra settings of its own.
	 */
	@Override
	public HashMap<String, Object> getDefaultAdditionalSettings() {
		return new HashMap<>();
	}

	/**
	 * Each item getter registers a default under Common.GUI-Items, then returns the item the style
	 * file holds under that name.
	 */
	private GUIItem getPreviousItem() {
		tc.getStyleFile().register(new GUIItem("Previous", new CustomMaterial(Material.ARROW)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Previous")).lore(new String[] {"§7Click to go to the previous page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Previous");
	}

	private GUIItem getNextItem() {
		tc.getStyleFile().register(new GUIItem("Next", new CustomMaterial(Material.ARROW)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Next")).lore(new String[] {"§7Click to go to the next page"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Next");
	}

	private GUIItem getSearchItem() {
		tc.getStyleFile().register(new GUIItem("Search", new CustomMaterial(Material.COMPASS)).title(new FlashingTitle("§b§l", 30, "§f§l", 5, "Search")).lore(new String[] {"§7Click to search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "Search");
	}
	
	private GUIItem getCloseSearchItem() {
		tc.getStyleFile().register(new GUIItem("CloseSearch", new CustomMaterial(Material.REDSTONE_BLOCK)).title(new FlashingTitle("§c§l", 30, "§f§l", 5, "Search")).lore(new String[] {"§7Click to §cclose &7the search"}), "Common.GUI-Items");
		return tc.getStyleFile().getGUIItem("Common.GUI-Items", "CloseSearch");
	}

}
