/*
 * One announcement: its id, whether a permission gates it, its repeat delay and the time of its
 * last send. Its lines sit in line storage and are found by matching messageId; each setter saves
 * at once.
 */
package me.LannoRen.Announcer;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Message {

	private int id;
	private boolean permission;
	private int delay;
	private long lastAnnouncement;

	public Message(int id, boolean permission, int delay, long lastAnnouncement) {
		this.id = id;
		this.permission = permission;
		this.delay = delay;
		this.lastAnnouncement = lastAnnouncement;
	}

	public int getDelay() {
		return delay;
	}

	public long getLastAnnouncement() {
		return lastAnnouncement;
	}

	public boolean hasPermission() {
		return permission;
	}

	public void setPermission(boolean permission) {
		this.permission = permission;
		save();
	}

	public void setDelay(int delay) {
		this.delay = delay;
		save();
	}
	
	public int getId() {
		return id;
	}

	/**
	 * For id 7 this gives "announcer.7".
	 */
	public String getPermission() {
		return "announcer." + id;
	}

	public Line[] getLines() {
		// Scans all stored lines on each call and keeps those whose messageId equals this id.
		return Arrays.stream(Announcer.getLines()).filter(l -> l.getMessageId() == id).toArray(Line[]::new);
	}

	public void save() {
		Announcer.i.save(this);
	}

	public void remove() {
		Announcer.i.remove(this);
	}

	public void addLine(String message) {
		// Ids are unique across all messages: with ids 2 and 5 stored the new line gets 6, and
		// with none it gets 1.
		int id = 0;
		for (Line all : Announcer.getLines())
			if (id < all.getId()) id = all.getId();
		new Line(id + 1, this.id, message, false).save();
	}

	/**
	 * Players lacking the permission are skipped only when the flag is set; resetTimer stores the
	 * send time so the countdown restarts.
	 */
	public void send(boolean resetTimer) {
		for (Player players : Bukkit.getOnlinePlayers()) {
			if (permission && !players.hasPermission(getPermission())) continue;
			for (Line all : getLines()) {
				players.sendMessage(all.getPrintableText(players));
			}
			Sound sound = Announcer.i.getMessageSound();
			if(sound!=null) players.playSound(players.getLocation(), sound, 10, 1);
		}
		if (resetTimer) {
			lastAnnouncement = System.currentTimeMillis();
			save();
		}
	}

}
