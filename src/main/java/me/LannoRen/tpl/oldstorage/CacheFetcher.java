/*
 * Supplies the complete item list each time a Cache fetches or refreshes.
 */
package me.LannoRen.tpl.oldstorage;

import java.util.ArrayList;

public interface CacheFetcher<OBJ> {

    ArrayList<CacheItem<OBJ>> fetch();

}
