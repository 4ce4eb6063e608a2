/*
 * Maps MessageSet objects to rows of MessageSetStorage.dat and back, flattening the id array into
 * one comma-separated column. A save deletes the row with the set's id, then inserts the current
 * state.
 */
package me.LannoRen.Announcer.storage;

import java.util.ArrayList;
import java.util.Arrays;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.tplv50.storage.DataColumn;
import me.LannoRen.tplv50.storage.DataType;
import me.LannoRen.tplv50.storage.EqualCheck;
import me.LannoRen.tplv50.storage.FlatFile;
import me.LannoRen.tplv50.storage.Storage;

public class MessageSetStorage extends Storage<MessageSet> {

    public MessageSetStorage() {
        super(new FlatFile("MessageSetStorage.dat", Announcer.tc));
    }

    @Override
    protected DataColumn[] columns() {
        return new DataColumn[] {
                new DataColumn(DataType.BIGINT, "id"),
                new DataColumn(DataType.VARCHAR, "name", 256),
                new DataColumn(DataType.VARCHAR, "messageIds", 1024),
                new DataColumn(DataType.TINYINT, "permission"),
                new DataColumn(DataType.INT, "delay"),
                new DataColumn(DataType.VARCHAR, "lastAnnouncement", 10),
                new DataColumn(DataType.INT, "lastMessageId", 10)
        };
    }

    @Override
    protected String[] serialize(MessageSet messageSet) {
        // Arrays.toString([3, 7]) gives "[3, 7]". Stripping the brackets and splitting on commas
        // with surrounding spaces yields ["3", "7"], joined below as "3,7". An empty array ends up
        // as "".
        String[] messageIds = Arrays.toString(messageSet.getMessageIds()).replaceAll("[\\[\\]]", "").split("\\s*,\\s*");

        // Order must match columns() and deserialize. Permission is written as 1 or 0.
        return new String[] {
                messageSet.getId() + "",
                messageSet.getName(),
                String.join(",", messageIds),
                messageSet.hasPermission() ? "1" : "0",
                messageSet.getDelay() + "",
                messageSet.getLastAnnouncement() + "",
                messageSet.getLastMessageId() + ""
        };
    }

    @Override
    protected MessageSet deserialize(String[] data) {
        ArrayList<Integer> messageIds = new ArrayList<>();

        // "".split(",") yields one empty string that Integer.valueOf would reject, so this check
        // is needed. An empty column gives a set with no messages.
        if (!data[2].isEmpty()) {
            Arrays.stream(data[2].split(",")).forEach(id -> messageIds.add(Integer.valueOf(id)));
        }

        // Only a permission of exactly "1" reads as true. lastAnnouncement is parsed as the long
        // millisecond timestamp that send stores.
        return new MessageSet(
                Integer.valueOf(data[0]),
                data[1],
                messageIds.toArray(new Integer[messageIds.size()]),
                data[3].equals("1"),
                Integer.valueOf(data[4]),
                Long.valueOf(data[5]),
                Integer.valueOf(data[6])
        );
    }

    public MessageSet[] getMessageSets() {
        return getEntries(true).toArray(new MessageSet[getEntries(true).size()]);
    }

    /**
     * Replaces by id. Without the remove, each save would add another row for the same set.
     */
    public void save(MessageSet messageSet) {
        remove(messageSet);
        add(messageSet);
    }

    @Override
    public void remove(MessageSet messageSet) {
        remove(new EqualCheck("id", messageSet.getId() + ""));
    }
}
