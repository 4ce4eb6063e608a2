package me.LannoRen.tpl.gui.browser;

/**
 * Pairs an object with the text used for filtering and default sorting, plus an optional sort id.
 */
public class Searchable<OBJ> {

	private String searchTerm;
	private OBJ obj;
	private int sortId;

	public Searchable(String searchTerm, OBJ obj) {
		this.searchTerm = searchTerm;
		this.obj = obj;
		// -1 means no sort id, so -1 cannot be used as a real id.
		sortId = -1;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public OBJ getObj() {
		return obj;
	}

	public boolean hasSortId() {
		return sortId != -1;
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

}
