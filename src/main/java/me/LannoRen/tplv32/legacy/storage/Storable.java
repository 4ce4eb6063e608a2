/*
 * Converts objects to and from string rows ordered like columns().
 */
package me.LannoRen.tplv32.legacy.storage;

public interface Storable<OBJ> {

	String[] serialize(OBJ object);
	
	OBJ deserialize(String[] data);
	
	String[] columns();
	
}
