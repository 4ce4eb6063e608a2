/*
 * Pairs an identifier with a cached object and a flag that marks it as stale.
 */
package me.LannoRen.tpl.oldstorage;

public class CacheItem <OBJ> {

    private String identifier;
    private OBJ obj;
    private boolean outdated;

    public CacheItem(String identifier, OBJ obj) {
        this.identifier = identifier;
        this.obj = obj;
        this.outdated = false;
    }

    public String getIdentifier() {
        return identifier;
    }

    public OBJ getObj() {
        return obj;
    }

    /**
     * The flag only goes one way; Cache.getObject reacts to it by refetching the whole list.
     */
    public void setOutdated() {
        this.outdated = true;
    }

    public boolean isOutdated() {
        return outdated;
    }
}
