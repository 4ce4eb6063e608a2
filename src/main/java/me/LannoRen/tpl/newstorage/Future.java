/*
 * Single-method callback; Storage.getAsyncEntries passes it the loaded entries.
 */
package me.LannoRen.tpl.newstorage;

public interface Future <OBJ>{
    void onRequest(OBJ obj);
}
