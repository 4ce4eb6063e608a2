/*
 * Maps Message objects to rows of UMessageStorage.dat and back. Permission is stored as the text
 * true or false, and the sound by its enum name or None. A save replaces the row with the same id,
 * and removeMessages clears the whole store.
 */
package me.LannoRen.Announcer.storage;

import java.util.ArrayList;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.tplv50.storage.DataColumn;
import me.LannoRen.tplv50.storage.DataType;
import me.LannoRen.tplv50.storage.EqualCheck;
import me.LannoRen.tplv50.storage.FlatFile;
import me.LannoRen.tplv50.storage.Storage;

import org.bukkit.Sound;

public class MessageStorage extends Storage<Message> {

    public MessageStorage() {
        super(new FlatFile("UMessageStorage.dat", Announcer.tc));
    }

    @Override
    protected DataColumn[] columns() {
        return new DataColumn[]{
                new DataColumn(DataType.INT, "id", 4),
                new DataColumn(DataType.VARCHAR, "permission", 30),
                new DataColumn(DataType.INT, "delay", 5),
                new DataColumn(DataType.VARCHAR, "lastAnnouncement", 10),
                new DataColumn(DataType.VARCHAR, "sound", 36)
        };
    }

    /**
     * Field order must match columns() and deserialize. A null sound is written as None.
     */
    @Override
    protected String[] serialize(Message message) {
        return new String[]{
                message.getId() + "",
                message.hasPermission() + "",
                message.getDelay() + "",
                message.getLastAnnouncement() + "",
                message.getSound() == null ? "None" : message.getSound().name()
        };
    }

    /**
     * Sound.valueOf throws for a name that is not in the running server's Sound enum, and None
     * lands there too. The catch leaves sound null, so such a message loads without a sound
     * instead of failing.
     */
    @Override
    protected Message deserialize(String[] data) {
        Sound sound = null;
        try {
            sound = Sound.valueOf(data[4]);
        } catch (Exception ignored) {}

        // Permission is true only for the exact text true. None maps to null whatever the catch
        // produced.
        return new Message(Integer.valueOf(data[0]),
                data[1].equals("true"),
                Integer.valueOf(data[2]),
                Long.valueOf(data[3]),
                data[4].equals("None") ? null : sound);
    }

    public Message[] getMessages() {
        ArrayList<Message> messages = getEntries(true);
        return messages.toArray(new Message[messages.size()]);
    }

    /**
     * Delete-then-insert by id keeps one row per message.
     */
    public void save(Message message) {
        remove(message);
        add(message);
    }

    @Override
    public void remove(Message message) {
        remove(new EqualCheck("id", message.getId() + ""));
    }

    /**
     * Empties the entries of every message, not just one.
     */
    public void removeMessages() {
        removeAll();
    }

}
