/*
 * Base for typed storage: a subclass supplies serialize, deserialize and columns, and the
 * SaveMethod passed in picks a MySQL or flat-file interpreter. The protected methods turn objects
 * into string rows and back around each interpreter call.
 */
package me.LannoRen.tplv32.legacy.storage;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class OldStorage<OBJ> implements Storable<OBJ> {

	private Interpreter interpreter;
	
	public OldStorage(SaveMethod saveMethod) {
		if(saveMethod instanceof MySQL) {
			MySQL mySQL = (MySQL) saveMethod;
			// columns() runs during this constructor, before subclass fields are initialised, so
			// it must not depend on them.
			interpreter = new MySQLInterpreter(mySQL, columns());
		}
		// A SaveMethod of neither type leaves interpreter null, so later calls throw
		// NullPointerException.
		if(saveMethod instanceof FlatFile) {
			FlatFile flatFile = (FlatFile) saveMethod;
			interpreter = new FlatFileInterpreter(flatFile, columns());
		}
	}
	
	private ArrayList<OBJ> deserializeList(ArrayList<String[]> data) {
		ArrayList<OBJ> list = new ArrayList<OBJ>();
		for(String[] s : data) {
			list.add(deserialize(s));
		}
		return list;
	}
	
	protected ArrayList<OBJ> getAllDataSets() {
		return deserializeList(interpreter.getAll());
	}
	
	protected ArrayList<OBJ> getWhere(Equalization... equalizations) {
		return deserializeList(interpreter.getWhere(new ArrayList<Equalization>(Arrays.asList(equalizations))));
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
		interpreter.deleteWhere(new ArrayList<Equalization>(Arrays.asList(equalization)));
	}
	
}
