/*
 * Declares one method for loading data into a cache.
 */
package me.LannoRen.tpl.oldstorage;

public interface Requestable {

    void loadToCache();

}
