/*
 * Backend contract that Storage uses to set up, read, append and delete rows of string values,
 * with the columns passed to every call.
 */
package me.LannoRen.tplv8.storage;

import me.LannoRen.tplv8.TechClass;

public interface StorageInterpreter {
	
	public void initializeStorage(DataColumn[] columns);
	
	public String[][] getAll(DataColumn[] columns);
	
	public void add(String[] data, DataColumn[] columns);
	
	public void remove(EqualCheck[] checks, DataColumn[] columns);
	
	public TechClass tc();
	
}
