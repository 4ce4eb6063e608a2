/*
 * Maps Line objects to rows of the LineStorage.dat flat file and back, with one column per field
 * in the order id, messageId, message, alignment. A save replaces the row that shares the line's
 * id.
 */
package me.LannoRen.Announcer.storage;

import java.util.ArrayList;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.tplv50.storage.DataColumn;
import me.LannoRen.tplv50.storage.DataType;
import me.LannoRen.tplv50.storage.EqualCheck;
import me.LannoRen.tplv50.storage.FlatFile;
import me.LannoRen.tplv50.storage.Storage;

public class LineStorage extends Storage<Line> {

    public LineStorage() {
        super(new FlatFile("LineStorage.dat", Announcer.tc));
    }

    @Override
    protected DataColumn[] columns() {
        return new DataColumn[]{
                new DataColumn(DataType.INT, "id"),
                new DataColumn(DataType.INT, "messageId"),
                new DataColumn(DataType.VARCHAR, "message", 128),
                new DataColumn(DataType.TINYINT, "alignment")
        };
    }

    /**
     * Field order here must match columns() and deserialize. Centered is written as 1, anything
     * else as 0.
     */
    @Override
    protected String[] serialize(Line line) {
        return new String[]{
                line.getId() + "",
                line.getMessageId() + "",
                line.getMessage() + "",
                line.isCentered() ? "1" : "0"
        };
    }

    /**
     * Only an alignment of exactly 1 reads back as centered. A non-numeric id, messageId or
     * alignment makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    protected Line deserialize(String[] data) {
        return new Line(Integer.valueOf(data[0]),
                Integer.valueOf(data[1]),
                data[2],
                Integer.valueOf(data[3]) == 1);
    }

    /**
     * An update deletes the row with this id and then inserts it again, so saving twice leaves one
     * row rather than two.
     */
    public void save(Line line) {
        remove(line);
        add(line);
    }

    /**
     * Matches on id alone, so every other field of the passed line is ignored.
     */
    @Override
    public void remove(Line line) {
        remove(new EqualCheck("id", line.getId() + ""));
    }

    public Line[] getLines() {
        ArrayList<Line> lines = getEntries(true);
        return lines.toArray(new Line[lines.size()]);
    }
}
