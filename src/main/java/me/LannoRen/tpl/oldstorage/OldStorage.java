/*
 * Base for typed storages that pick a backend from the SaveMethod and turn objects into string
 * rows through the Storable methods. The constructor chooses a MySQLInterpreter for MySQL settings
 * and a FlatFileInterpreter for FlatFile settings; any other SaveMethod leaves the interpreter
 * unset. Every protected method serializes or deserializes around one interpreter call.
 */
package me.LannoRen.tpl.oldstorage;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class OldStorage<OBJ> implements Storable<OBJ> {

    private Interpreter interpreter;

    public OldStorage(SaveMethod saveMethod) {
        if (saveMethod instanceof MySQL) {
            MySQL mySQL = (MySQL) saveMethod;
            // columns() runs here, before subclass fields are set, and its order must match
            // serialize.
            interpreter = new MySQLInterpreter(mySQL, columns());
        }
        if (saveMethod instanceof FlatFile) {
            FlatFile flatFile = (FlatFile) saveMethod;
            interpreter = new FlatFileInterpreter(flatFile, columns());
        }
    }

    private ArrayList<OBJ> deserializeList(ArrayList<String[]> data) {
        ArrayList<OBJ> list = new ArrayList<>();
        for (String[] entry : data) {
            list.add(deserialize(entry));
        }
        return list;
    }

    protected ArrayList<OBJ> getAllDataSets() {
        return deserializeList(interpreter.getAll());
    }

    protected ArrayList<OBJ> getWhere(Equalization... equalizations) {
        return deserializeList(interpreter.getWhere(new ArrayList<>(Arrays.asList(equalizations))));
    }

    protected void addDataSet(OBJ obj) {
        String[] data = serialize(obj);
        interpreter.add(data);
    }

    protected void deleteAllDataSets() {
        interpreter.deleteAll();
    }

    protected void deleteExactDataSet(OBJ obj) {
        String[] data = serialize(obj);
        interpreter.deleteExact(data);
    }

    protected void deleteWhere(Equalization... equalization) {
        interpreter.deleteWhere(new ArrayList<>(Arrays.asList(equalization)));
    }

}
