/*
 * Row-level storage of string arrays, implemented over a YAML file and over a MySQL table.
 */
package me.LannoRen.tplv32.legacy.storage;

import java.util.ArrayList;

public interface Interpreter {

	void add(String[] data);
	
	ArrayList<String[]> getAll();
	
	ArrayList<String[]> getWhere(ArrayList<Equalization> equalizations);
	
	void deleteAll();
	
	void deleteWhere(ArrayList<Equalization> equalizations);
	
	void deleteExact(String[] data);
	
}
