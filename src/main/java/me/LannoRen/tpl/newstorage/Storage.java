/*
 * Turns typed objects into string rows and back through a StorageInterpreter, using the subclass's
 * columns, serialize and deserialize. After a full read the list of deserialized entries is
 * cached, and every add or remove clears it so the next read goes back to the interpreter. Reads
 * can run on the calling thread, or in a Bukkit async task that hands the list to a Future.
 */
package me.LannoRen.tpl.newstorage;

import java.util.ArrayList;

import org.bukkit.scheduler.BukkitRunnable;

public abstract class Storage<OBJ> {

    private StorageInterpreter interpreter;
    private ArrayList<OBJ> cache;

    public Storage(StorageInterpreter interpreter) {
        this.interpreter = interpreter;
        this.cache = null;

        // columns() is called while this constructor runs, before subclass fields are set.
        interpreter.initializeStorage(columns());
    }

    protected abstract DataColumn[] columns();
    protected abstract String[] serialize(OBJ obj);
    protected abstract OBJ deserialize(String[] data);

    protected void getAsyncEntries(boolean cached, Future<ArrayList<OBJ>> callback) {
        new BukkitRunnable() {
            @Override
            public void run() {
                ArrayList<OBJ> data = getSyncEntries(cached);
                // The callback runs on the async task's thread, not on the server's main thread.
                if (callback != null) {
                    callback.onRequest(data);
                }
            }
        }.runTaskAsynchronously(interpreter.tc().getPlugin());
    }

    protected ArrayList<OBJ> getSyncEntries(boolean cached) {
        // Returns the cached list itself, so changes a caller makes to it show up in later cached
        // reads.
        if (cache != null && cached) {
            return cache;
        }
        String[][] rawData = interpreter.getAll(columns());
        ArrayList<OBJ> result = new ArrayList<>();
        for (String[] entry : rawData) {
            result.add(deserialize(entry));
        }
        this.cache = result;
        return cache;
    }

    protected void add(OBJ obj) {
        interpreter.add(serialize(obj), columns());
        this.cache = null;
    }

    protected void remove(EqualCheck... check) {
        interpreter.remove(check, columns());
        this.cache = null;
    }

    protected void remove(OBJ obj) {
        String[] data = serialize(obj);
        ArrayList<EqualCheck> checks = new ArrayList<>();
        int i = 0;
        for (DataColumn all : columns()) {
            // serialize must return values in columns() order, since value i is paired with column
            // i.
            checks.add(new EqualCheck(all.getName(), data[i]));
            i++;
        }
        remove(checks.toArray(new EqualCheck[checks.size()]));
        this.cache = null;
    }

    protected void removeAll() {
        // Reads fresh from storage, then removes each entry by matching all of its column values.
        for (OBJ all : getSyncEntries(false)) {
            remove(all);
        }
    }

}
