/*
 * Persists lines in a flat file with one row per line: id, parent message id, text and a centering
 * flag. The id column is the key used by remove, and save replaces any row with the same id.
 */
package me.LannoRen.Announcer;

import java.util.ArrayList;

import me.LannoRen.tplv29.storage.DataColumn;
import me.LannoRen.tplv29.storage.DataType;
import me.LannoRen.tplv29.storage.EqualCheck;
import me.LannoRen.tplv29.storage.FlatFile;
import me.LannoRen.tplv29.storage.Storage;

public class LineStorage extends Storage<Line> {

	public LineStorage() {
		super(new FlatFile("LineStorage.dat", Announcer.tc));
	}
	
	@Override
	protected DataColumn[] columns() {
		return new DataColumn[] {
			new DataColumn(DataType.INT, "id"),
			new DataColumn(DataType.INT, "messageId"),
			new DataColumn(DataType.VARCHAR, "message", 128),
			new DataColumn(DataType.TINYINT, "alignment")
		};
	}
	
	@Override
	protected String[] serialize(Line line) {
		// Centering is written as "1" or "0"; deserialize treats only 1 as centered.
		return new String[] {
			line.getId()+"",
			line.getMessageId()+"",
			line.getMessage()+"",
			line.isCentered()?"1":"0"
		};
	}
	
	@Override
	protected Line deserialize(String[] data) {
		return new Line(Integer.valueOf(data[0]), Integer.valueOf(data[1]), data[2], Integer.valueOf(data[3])==1);
	}
	
	/**
	 * Works as an upsert: deletes every row with this id, then appends the current state.
	 */
	public void save(Line line) {
		remove(line);
		add(line);
	}
	
	@Override
	public void remove(Line line) {
		remove(new EqualCheck[] {new EqualCheck("id", line.getId()+"")});
	}

	public Line[] getLines() {
		ArrayList<Line> lines = getEntries(true);
		return lines.toArray(new Line[lines.size()]);
	}

}
