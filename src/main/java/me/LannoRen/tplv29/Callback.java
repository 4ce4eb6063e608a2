/*
 * Generic single-method callback that receives one value of type O.
 */
package me.LannoRen.tplv29;

public interface Callback<O> {
    void run(O o);
}
