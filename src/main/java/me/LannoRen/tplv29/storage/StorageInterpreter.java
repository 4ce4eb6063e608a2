/*
 * Backend contract that Storage writes through: rows are string arrays in column order, and add
 * and remove take a sync flag and a nullable callback.
 */
package me.LannoRen.tplv29.storage;

public interface StorageInterpreter {

    void initializeStorage(DataColumn[] columns);

    String[][] getAll(DataColumn[] columns);

    void add(String[] data, DataColumn[] columns, boolean sync, Runnable callback);

    void remove(EqualCheck[] check, DataColumn[] columns, boolean sync, Runnable callback);

}
