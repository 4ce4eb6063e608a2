/*
 * Maps objects of type OBJ to string rows and keeps them in a StorageInterpreter backend.
 * Subclasses define the columns and convert objects with serialize and deserialize, whose arrays
 * must follow the column order. Reads go through getEntries and may reuse a cached list. Every
 * write clears that cache, so the next cached read reloads from the backend.
 */
package me.LannoRen.tplv8.storage;

import java.util.ArrayList;

public abstract class Storage<OBJ> {
	
	private StorageInterpreter interpreter;
	private ArrayList<OBJ> cache;
	
	public Storage(StorageInterpreter interpreter) {
		this.interpreter = interpreter;
		this.cache = null;
		
		// columns() runs from the superclass constructor, before subclass fields are initialised,
		// so it must not depend on them.
		interpreter.initializeStorage(columns());
	}
	
	protected abstract DataColumn[] columns();
	
	protected abstract String[] serialize(OBJ obj);
	
	protected abstract OBJ deserialize(String[] serialized);
	
	protected ArrayList<OBJ> getEntries(boolean cached) {
		// The cache is only used for cached reads; any other read always reloads and refreshes the
		// cache.
		if(cache != null && cached) return cache;
		String[][] rawData = interpreter.getAll(columns());
		ArrayList<OBJ> result = new ArrayList<>();
		for(String[] entry : rawData) {
			result.add(deserialize(entry));
		}
		this.cache = result;
		return cache;
	}
	
	protected void add(OBJ obj) {
		interpreter.add(serialize(obj), columns());
		this.cache = null;
	}
	
	protected void remove(EqualCheck... checks) {
		interpreter.remove(checks, columns());
		this.cache = null;
	}
	
	protected void remove(OBJ obj) {
		String[] searchString = serialize(obj);
		ArrayList<EqualCheck> checks = new ArrayList<>();
		int i = 0;
		for(DataColumn all : columns()) {
			// Builds one equality check per column from the serialized values, so searchString
			// needs at least as many entries as columns.
			checks.add(new EqualCheck(all.getName(), searchString[i]));
			i++;
		}
		remove(checks.toArray(new EqualCheck[checks.size()]));
		this.cache = null;
	}
	
	protected void removeAll() {
		// Iterates the list loaded here; each remove only nulls the cache field, so the loop
		// continues over this list.
		for(OBJ all : getEntries(false)) {
			remove(all);
		}
	}

}
