/*
 * Holds a list of CacheItem objects loaded from a CacheFetcher. It reloads the whole list when the
 * list is older than the timeout, or when an item asked for is marked outdated. The constructor
 * fetches at once, so the fetcher must be ready by then. createdAt is reset on each fetch and is
 * what the age check measures.
 */
package me.LannoRen.tpl.oldstorage;

import java.util.ArrayList;
import java.util.HashMap;

public class Cache<OBJ> {

    private String name;
    /**
     * Timeout in seconds; 0 disables expiry.
     */
    private int timeout;
    private CacheFetcher<OBJ> fetcher;

    private ArrayList<CacheItem<OBJ>> cache;
    private long createdAt;

    public Cache(String name, int timeout, CacheFetcher<OBJ> fetcher) {
        this.name = name;
        this.timeout = timeout;
        this.fetcher = fetcher;
        requestFreshData();
    }

    public void requestFreshData() {
        cache = fetcher.fetch();
        createdAt = System.currentTimeMillis();
    }

    public ArrayList<CacheItem<OBJ>> getCache() {
        if (timeout == 0) {
            return cache;
        }
        long now = System.currentTimeMillis();
        long livingTime = now - createdAt;
        // Age is counted in whole seconds, truncated: with timeout 30, an age of 29,999 ms counts
        // as 29 and keeps the list, while 30,000 ms counts as 30 and refetches.
        long livingTimeSecs = livingTime / 1000;
        if (livingTimeSecs >= timeout) {
            requestFreshData();
        }
        return cache;
    }

    public HashMap<String, OBJ> getCacheMap() {
        HashMap<String, OBJ> map = new HashMap<>();
        for (CacheItem<OBJ> items : getCache()) {
            // For duplicate identifiers the last item wins.
            map.put(items.getIdentifier(), items.getObj());
        }
        return map;
    }

    /**
     * Returns the first item with this identifier, or null. An item marked outdated triggers a
     * full refetch, and the fresh item is returned.
     */
    public CacheItem<OBJ> getObject(String identifier) {
        CacheItem<OBJ> item = null;
        for (CacheItem<OBJ> items : getCache()) {
            if (item == null) {
                if (items.getIdentifier().equals(identifier)) {
                    item = items;
                }
            }
        }
        if (item != null) {
            if (item.isOutdated()) {
                requestFreshData();
                for (CacheItem<OBJ> fresh : cache) {
                    if (fresh.getIdentifier().equals(identifier)) return fresh;
                }
                return null;
            }
        }
        return item;
    }

}
