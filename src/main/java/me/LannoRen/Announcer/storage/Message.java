/*
 * Describes one announcement whose lines are the Line records carrying its id. send pushes those
 * lines, plus an optional sound, to online players. Restricted messages use the node
 * announcer.<id>, and lastAnnouncement records when the message was last sent with its timer
 * reset. The permission and delay setters persist immediately.
 */
package me.LannoRen.Announcer.storage;

import java.util.Arrays;

import me.LannoRen.Announcer.Announcer;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Message {

    private int id;
    private boolean permission;
    private int delay;
    private long lastAnnouncement;
    private Sound sound;

    public Message(int id, boolean permission, int delay, long lastAnnouncement, Sound sound) {
        this.id = id;
        this.permission = permission;
        this.delay = delay;
        this.lastAnnouncement = lastAnnouncement;
        this.sound = sound;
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
     * For id 4 this gives announcer.4.
     */
    public String getPermission() {
        return "announcer." + id;
    }

    public Sound getSound() {
        return sound;
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }

    /**
     * Scans every stored line and keeps those whose messageId equals this id, in the order
     * Announcer.getLines returns them.
     */
    public Line[] getLines() {
        return Arrays.stream(Announcer.getLines()).filter(l -> l.getMessageId() == id).toArray(Line[]::new);
    }

    public void save() {
        Announcer.i.save(this);
    }

    public void remove() {
        Announcer.i.remove(this);
    }

    /**
     * The new id is one above the largest id among the lines of every message, not just this one.
     * With line ids 2, 5 and 3 the new line gets 6, and with no lines it gets 1.
     */
    public void addLine(String message) {
        int id = 0;
        for (Line all : Announcer.getLines()) {
            if (id < all.getId()) {
                id = all.getId();
            }
        }

        new Line(id + 1, this.id, message, false).save();
    }

    /**
     * resetTimer decides whether lastAnnouncement moves to now and is saved. That happens once
     * after the player loop, not once per player.
     */
    public void send(boolean resetTimer, boolean checkPermission, String setPermission) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            // Players are skipped when the caller asks for a check and the message is restricted,
            // or when they lack the permission of the set that sends it.
            if (checkPermission && permission && !all.hasPermission(getPermission())
                    || setPermission != null && !all.hasPermission(setPermission)) {
                continue;
            }

            // Lines are fetched again for each player, so each player receives the full list in
            // storage order.
            for (Line line : getLines()) {
                all.sendMessage(line.getPrintableText(all));
            }
            // The sound plays at the player's own location with volume 10 and pitch 1.
            if (sound != null) {
                all.playSound(all.getLocation(), sound, 10, 1);
            }
        }
        if (resetTimer) {
            lastAnnouncement = System.currentTimeMillis();
            save();
        }
    }

}
