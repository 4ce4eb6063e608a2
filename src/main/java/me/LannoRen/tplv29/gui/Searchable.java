package me.LannoRen.tplv29.gui;

/**
 * Pairs an object with the text used for filtering and default sorting, plus an optional sort id.
 */
public class Searchable<OBJ> {

	private String searchTag;
	private OBJ obj;
	private int sortId;

	public Searchable(OBJ obj, String searchTag) {
		this(obj, 0, searchTag);
	}

	public Searchable(OBJ obj, int sortId, String searchTag) {
		this.searchTag = searchTag;
		this.obj = obj;
		// 0 means no sort id, so BrowserGUI orders such entries by their search tag.
		this.sortId = sortId;
	}

	public String getSearchTag() {
		return searchTag;
	}

	public OBJ getObj() {
		return obj;
	}

	public boolean hasSortId() {
		return sortId != 0;
	}

	public int getSortid() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

}
