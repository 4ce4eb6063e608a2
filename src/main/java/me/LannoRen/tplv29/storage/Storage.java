/*
 * Generic base that stores objects of type OBJ as string rows through a StorageInterpreter.
 * Subclasses supply the column layout and the conversion to and from rows. A lazily loaded list
 * caches deserialized entries. Synchronous writes discard it so the next read reloads from the
 * backend, while async writes patch it in place. Removing by object builds one EqualCheck per
 * column from the object's serialized row.
 */
package me.LannoRen.tplv29.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Storage<OBJ> {

    private StorageInterpreter interpreter;
    private ArrayList<OBJ> cache;

    public Storage(StorageInterpreter interpreter) {
        this.interpreter = interpreter;
        this.cache = null;

        // Runs inside the base constructor, so columns() must not depend on subclass fields, which
        // are still unset here.
        this.interpreter.initializeStorage(this.columns());
    }

    protected abstract DataColumn[] columns();

    protected abstract String[] serialize(OBJ obj);

    protected abstract OBJ deserialize(String[] data);

    /**
     * Returns the cache list itself rather than a copy. With cached false, the backend is always
     * reread and the cache replaced.
     */
    protected ArrayList<OBJ> getEntries(boolean cached) {
        if(this.cache == null || !cached) {
            String[][] rawData = this.interpreter.getAll(this.columns());
            ArrayList<OBJ> result = new ArrayList<>();
            for(String[] entry : rawData) {
                result.add(this.deserialize(entry));
            }
            this.cache = result;
        }
        return this.cache;
    }

    protected void add(OBJ obj) {
        this.interpreter.add(this.serialize(obj), this.columns(), true, null);
        this.cache = null;
    }

    protected void addAsync(OBJ obj, Runnable runnable) {
        // Async changes patch the cache directly because the storage write may finish later. An
        // unloaded cache is loaded first, then patched too.
        if(this.cache == null) {
            this.getEntries(false);
        }
        this.cache.add(obj);
        this.interpreter.add(this.serialize(obj), this.columns(), false, runnable);
    }

    protected void remove(EqualCheck... check) {
        this.interpreter.remove(check, this.columns(), true, null);
        this.cache = null;
    }

    protected void replaceAsync(EqualCheck[] check, OBJ obj, Runnable runnable) {
        // The add is chained inside the remove callback, so the new row is written only after the
        // old one is removed. The cache is updated immediately, before either write finishes.
        this.interpreter.remove(check, this.columns(), false, new Runnable() {
            @Override
            public void run() {
                interpreter.add(serialize(obj), columns(), false, runnable);
            }
        });
        if(this.cache == null) this.getEntries(false);
        removeLocal(check);
        this.cache.add(obj);
    }

    protected void removeAsync(EqualCheck[] check, Runnable runnable) {
        this.interpreter.remove(check, this.columns(), false, runnable);
        if(this.cache == null) this.getEntries(false);
        removeLocal(check);
    }

    /**
     * Maps each cached entry's serialized values to column names by index, and drops the entry
     * when every check matches. Every check key must name a column, because map.get's result is
     * dereferenced.
     */
    private void removeLocal(EqualCheck[] check) {
        // Iterates a copy because matching entries are removed from the cache list inside the
        // loop.
        for(OBJ all : new ArrayList<>(this.cache)) {
            HashMap<String, String> map = new HashMap<>();
            int i = 0;
            for (String data : serialize(all)) {
                map.put(this.columns()[i].getName(), data);
                i++;
            }
            boolean matching = true;
            for(EqualCheck c : check) {
                if(!map.get(c.getKey()).equals(c.getValue())) {
                    matching = false;
                }
            }
            if(matching) {
                this.cache.remove(all);
            }
        }
    }

    /**
     * Matches on every column, so any stored row equal to this object's row is removed, including
     * duplicates with FlatFile.
     */
    protected void remove(OBJ obj) {
        String[] data = this.serialize(obj);
        ArrayList<EqualCheck> checks = new ArrayList<>();
        int i = 0;
        for(DataColumn all : this.columns()) {
            checks.add(new EqualCheck(all.getName(), data[i]));
            i++;
        }
        this.remove(checks.toArray(new EqualCheck[checks.size()]));
    }

    protected void removeAsync(OBJ obj, Runnable runnable) {
        String[] data = this.serialize(obj);
        ArrayList<EqualCheck> checks = new ArrayList<>();
        int i = 0;
        for(DataColumn all : this.columns()) {
            checks.add(new EqualCheck(all.getName(), data[i]));
            i++;
        }
        this.removeAsync(checks.toArray(new EqualCheck[checks.size()]), runnable);
    }

    /**
     * Each removal drops the cache, but the loop keeps walking the list object getEntries returned
     * at the start.
     */
    protected void removeAll() {
        for(OBJ all : this.getEntries(false)) {
            this.remove(all);
        }
    }


    protected void removeAllAsync(Runnable runnable) {
        // Iterate over a copy: removeAsync also removes entries from the cache list. The callback
        // runs once, after the last removal, or at once when there is nothing to remove.
        ArrayList<OBJ> entries = new ArrayList<>(this.getEntries(false));
        AtomicInteger left = new AtomicInteger(entries.size());
        if(entries.isEmpty() && runnable != null) runnable.run();
        for(OBJ all : entries) {
            this.removeAsync(all, () -> {
                if(left.decrementAndGet() == 0 && runnable != null) runnable.run();
            });
        }
    }
}
