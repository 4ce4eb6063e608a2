/*
 * Abstract paged browser on EasyGUI. The subclass supplies wrapped objects, one button per object
 * and its own extra buttons. recalculate filters the objects by the search term, sorts them and
 * cuts them into pages of 36. sync then rebuilds all buttons for the current page, plus Back,
 * Previous, Next and the search controls. Previous and Next only re-run sync, so they page through
 * the list that was built last.
 */
package me.LannoRen.tpl.gui.browser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import me.LannoRen.tpl.Callback;
import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.dialog.Dialog;
import me.LannoRen.tpl.gui.Action;
import me.LannoRen.tpl.gui.ActionType;
import me.LannoRen.tpl.gui.EasyGUI;
import me.LannoRen.tpl.gui.item.Button;
import me.LannoRen.tpl.stylefile.GUIContents;

import org.bukkit.entity.Player;

public abstract class BrowserGUI<OBJ> extends EasyGUI implements IBrowserGUI<OBJ> {

	public TechClass tc;
	private int page;
	private String searchTerm;
	/**
	 * Built by recalculate and null until refresh, search or closeSearch has run, so
	 * getVisibleContent needs one of those first.
	 */
	private ArrayList<ArrayList<OBJ>> pages;
	private final int objectsPerPage = 36;
	private boolean disableSearch;
	/**
	 * When null, sync adds no Back button.
	 */
	private Callback<Player> back;

	public BrowserGUI(Player player, GUIContents contents, TechClass tc) {
		super(player, contents, tc);
		this.tc = tc;
		page = 0;
		searchTerm = "";
		disableSearch = false;
		back = null;
	}

	public void refresh() {
		recalculate();
		// Objects may have been removed, so the page is kept within the pages that are left.
		if (page >= pages.size()) page = pages.size() - 1;
		sync();
	}
	
	public void setBack(Callback<Player> back){
		this.back = back;
	}

	public ArrayList<OBJ> getVisibleContent() {
		return pages.get(page);
	}

	private void recalculate() {
		// export all objects from implemented class
		ArrayList<Searchable<OBJ>> objects = loadObjects();
		// filter
		if (!searchTerm.isEmpty()) {
			// Iterates a copy so that removing from objects does not disturb the loop. An object
			// stays only if its search term contains the typed text, matched case-sensitively.
			for (Searchable<OBJ> objSearchable : new ArrayList<>(objects)) {
				if (!objSearchable.getSearchTerm().contains(searchTerm)) {
					objects.remove(objSearchable);
				}
			}
		}

		// sort
		Collections.sort(objects, new Comparator<Searchable<OBJ>>() {
			@Override
			public int compare(Searchable<OBJ> o1, Searchable<OBJ> o2) {
				// Sort ids win when both sides have one, objects with a sort id come before those
				// without, and otherwise the search term decides.
				if (o1.hasSortId() && o2.hasSortId()) {
					// For example, sort ids 2 and 5 give a negative result, so 2 comes first.
					return o1.getSortId() - o2.getSortId();
				}
				if (o1.hasSortId() != o2.hasSortId()) {
					return o1.hasSortId() ? -1 : 1;
				}
				return o1.getSearchTerm().compareTo(o2.getSearchTerm());
			}
		});

		// chunk
		pages = new ArrayList<>();
		// With no objects at all, pages ends up holding one empty page, so page 0 stays valid.
		ArrayList<OBJ> currentPage = new ArrayList<>();
		for (Searchable<OBJ> obj : objects) {
			// A page is closed only when another object arrives. So 80 objects give pages of 36,
			// 36 and 8, and 72 objects give two full pages with no empty third.
			if (currentPage.size() == objectsPerPage) {
				pages.add(currentPage);
				currentPage = new ArrayList<>();
			}
			// store objects on page
			currentPage.add(obj.getObj());
		}

		// store objects on page
		pages.add(currentPage);
	}

	private void sync() {
		// Clears every button first, so controls from the previous page or search state do not
		// linger.
		removeAllButtons();
		// let implemented class add its own buttons before the visible content
		loadAdditionalButtons();
		// show visible content
		ArrayList<OBJ> shownObjects = pages.get(page);
		for (OBJ obj : shownObjects) {
			Button button = forEach(obj);
			addButton(button);
		}

		if(back != null) {
			super.putButton(getItem("Back"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					back.run(p);
				}
			});
		}
		
		// Previous appears only past the first page and Next only before the last, which keeps the
		// page index inside pages.
		if (page != 0) {
			// insert previous button
			super.putButton(getItem("Previous"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					page--;
					sync();
				}
			});
		}

		if (page < pages.size() - 1) {
			// insert next button
			super.putButton(getItem("Next"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					page++;
					sync();
				}
			});
		}

		// Read at each sync, so disableSearch hides the search buttons from the next sync on.
		if (disableSearch) {
			return;
		}

		if (searchTerm.isEmpty()) {
			super.putButton(getItem("Search"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					p.closeInventory();
					// The dialog accepts any answer. It then reopens this GUI and searches with
					// the first result, which resets the view to page 0.
					new Dialog(p, tc.getStyleFile().getDialog("browser"), tc) {
						@Override
						public boolean approve(int count, String result) {
							return true;
						}

						@Override
						public void showResults(HashMap<Integer, String> results) {
							BrowserGUI.this.openGUI();
							BrowserGUI.this.search(results.get(0));
						}
					};
				}
			});
		} else {
			super.putButton(getItem("CloseSearch"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					closeSearch();
				}
			});
		}
	}

	private void search(String searchTerm) {
		this.page = 0;
		this.searchTerm = searchTerm;
		recalculate();
		sync();
	}

	private void closeSearch() {
		this.page = 0;
		this.searchTerm = "";
		recalculate();
		sync();
	}

	public void disableSearch() {
		disableSearch = true;
	}
}
