/*
 * Single-method hook that hands one result value to caller code.
 */
package me.LannoRen.tplv32;

public interface Callback<O> {

	public void run(O value);
	
}
