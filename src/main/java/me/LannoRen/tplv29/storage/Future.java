/*
 * Single-method callback that takes one value of type OBJ.
 */
package me.LannoRen.tplv29.storage;

public interface Future<OBJ> {

    public void onRequest(OBJ obj);
}
