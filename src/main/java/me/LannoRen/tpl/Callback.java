/*
 * Single-method callback that receives one value of type O.
 */
package me.LannoRen.tpl;

public interface Callback<O> {
	
	void run(O t);
	
}
