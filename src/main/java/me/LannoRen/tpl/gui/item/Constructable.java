/*
 * Declares one method, make, that produces a value of type OBJ.
 */
package me.LannoRen.tpl.gui.item;

public interface Constructable<OBJ> {

	public OBJ make();

}
