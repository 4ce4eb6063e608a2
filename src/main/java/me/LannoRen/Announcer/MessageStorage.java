/*
 * Persists messages in a flat file, one row each with id, permission flag, delay and last send
 * time, all written as text. Rows are keyed by id, and save replaces the row with that id.
 */
package me.LannoRen.Announcer;

import java.util.ArrayList;

import me.LannoRen.tplv29.storage.DataColumn;
import me.LannoRen.tplv29.storage.DataType;
import me.LannoRen.tplv29.storage.EqualCheck;
import me.LannoRen.tplv29.storage.FlatFile;
import me.LannoRen.tplv29.storage.Storage;

public class MessageStorage extends Storage<Message> {

	public MessageStorage() {
		super(new FlatFile("MessageStorage.dat", Announcer.tc));
	}
	
	@Override
	protected DataColumn[] columns() {
		return new DataColumn[] {
			new DataColumn(DataType.INT, "id", 4),
			new DataColumn(DataType.VARCHAR, "permission", 30),
			new DataColumn(DataType.INT, "delay", 5),
			new DataColumn(DataType.VARCHAR, "lastAnnouncement", 10)
		};
	}
	
	@Override
	protected String[] serialize(Message message) {
		return new String[] {
			message.getId()+"",
			message.hasPermission()+"",
			message.getDelay()+"",
			message.getLastAnnouncement()+""
		};
	}
	
	@Override
	protected Message deserialize(String[] data) {
		// The last send time is parsed as a long in milliseconds, as Message stores it.
		return new Message(Integer.valueOf(data[0]), data[1].equals("true"), Integer.valueOf(data[2]), Long.valueOf(data[3]));
	}
	
	/**
	 * Deletes every row with this id, then appends the current state, so one call both inserts and
	 * updates.
	 */
	public void save(Message message) {
		remove(message);
		add(message);
	}
	
	@Override
	public void remove(Message message) {
		remove(new EqualCheck[] {new EqualCheck("id", message.getId()+"")});
	}

	public Message[] getMessages() {
		ArrayList<Message> messages = getEntries(true);
		return messages.toArray(new Message[messages.size()]);
	}

}
