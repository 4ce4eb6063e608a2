/*
 * Callback interface that receives a single requested value of type OBJ.
 */
package me.LannoRen.tplv8.storage;

public interface Future<OBJ> {
	
	public void onRequest(OBJ request);
	
}
