/*
 * Backend contract used by Storage: set up storage, read all rows, add a row, remove rows matching
 * checks, and give access to the TechClass.
 */
package me.LannoRen.tpl.newstorage;

import me.LannoRen.tpl.TechClass;

public interface StorageInterpreter {

    void initializeStorage(DataColumn[] columns);

    String[][] getAll(DataColumn[] columns);
    void add(String[] data, DataColumn[] columns);
    void remove(EqualCheck[] checks, DataColumn[] columns);

    TechClass tc();

}
