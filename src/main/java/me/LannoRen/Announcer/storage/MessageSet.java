/*
 * Groups message ids into a named set that announces one randomly picked member at a time,
 * avoiding the member sent just before. When its permission is on, the set's node
 * announcer.set.<id> limits who receives the message, and per-message checks are skipped. Changes
 * to ids, delay or permission stay in memory until save is called, while send saves on its own.
 */
package me.LannoRen.Announcer.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.LannoRen.Announcer.Announcer;

import org.apache.commons.lang.ArrayUtils;

public class MessageSet {

    private int id;
    private String name;
    private Integer[] messageIds;
    private boolean permission;
    private int delay;
    private long lastAnnouncement;
    /**
     * Id of the message last picked by send, left out of the next draw.
     */
    private int lastMessageId;

    public MessageSet(int id, String name, Integer[] messageIds, boolean permission, int delay, long lastAnnouncement, int lastMessageId) {
        this.id = id;
        this.name = name;
        this.messageIds = messageIds;
        this.permission = permission;
        this.delay = delay;
        this.lastAnnouncement = lastAnnouncement;
        this.lastMessageId = lastMessageId;
    }

    /**
     * lastAnnouncement is set before any check, so an empty set still records the attempt and is
     * saved.
     */
    public void send() {
        lastAnnouncement = System.currentTimeMillis();

        // removeElement drops only the first match. Ids [4, 9] with last 4 leave [9], while [4, 4]
        // leave [4].
        Integer[] eligibleMessageIds = (Integer[]) ArrayUtils.removeElement(messageIds, lastMessageId);
        // Without this fallback a one-member set would never send again. Ids [4] with last 4 fall
        // back to [4].
        if (eligibleMessageIds.length == 0 && messageIds.length != 0) {
            eligibleMessageIds = new Integer[] {
                messageIds[0]
            };
        }
        if (eligibleMessageIds.length == 0) {
            save();
            return;
        }

        // Select random message
        Random random = new Random();
        // A uniform pick among the eligible ids. The choice is stored before sending, so the next
        // call leaves it out.
        int randomMessageId = eligibleMessageIds[random.nextInt(eligibleMessageIds.length)];

        lastMessageId = randomMessageId;
        save();

        Message message = Announcer.getMessage(randomMessageId);
        // Sent without resetting the message's own timer and without permission checks at message
        // level; a set with its permission on reaches only the players holding it.
        message.send(false, false, permission ? getPermission() : null);
    }

    public long getLastAnnouncement() {
        return lastAnnouncement;
    }

    public int getLastMessageId() {
        return lastMessageId;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer[] getMessageIds() {
        return messageIds;
    }

    /**
     * Appends even if the id is already present, which raises that message's share of random
     * picks.
     */
    public void addMessage(Message message) {
        messageIds = (Integer[]) ArrayUtils.add(messageIds, message.getId());
    }

    /**
     * Removes only the first occurrence of the id.
     */
    public void removeMessage(Message message) {
        messageIds = (Integer[]) ArrayUtils.removeElement(messageIds, message.getId());
    }

    public void removeMessage(int id) {
        messageIds = (Integer[]) ArrayUtils.removeElement(messageIds, id);
    }

    public boolean hasPermission() {
        return permission;
    }

    public String getPermission() {
        return "announcer.set." + id;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    /**
     * Looks each id up through Announcer.getMessage, keeping the stored order and any duplicates.
     */
    public List<Message> getMessages() {
        ArrayList<Message> messages = new ArrayList<>();
        Arrays.stream(messageIds).forEach(id -> messages.add(Announcer.getMessage(id)));
        return messages;
    }

    public void save() {
        Announcer.i.save(this);
    }

    public void remove() {
        Announcer.i.remove(this);
    }
}
