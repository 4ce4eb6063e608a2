/*
 * Backend operations used by OldStorage over string rows: add, read all or filtered rows, and
 * delete all, filtered or exactly matching rows.
 */
package me.LannoRen.tpl.oldstorage;

import java.util.ArrayList;

public interface Interpreter {

    void add(String[] data);

    ArrayList<String[]> getAll();
    ArrayList<String[]> getWhere(ArrayList<Equalization> equalizations);

    void deleteAll();
    void deleteWhere(ArrayList<Equalization> equalizations);
    void deleteExact(String[] data);

}
