/*
 * Holds one text line of an announcement, tied to its message by messageId, and builds the chat
 * text shown to players. Each setter calls save right away.
 */
package me.LannoRen.Announcer.storage;

import me.LannoRen.Announcer.Announcer;
import me.LannoRen.Announcer.MessageCenterer;
import me.LannoRen.tplv50.Tools;

import org.bukkit.entity.Player;

public class Line {

    private int id;
    private int messageId;
    private String message;
    private boolean centered;

    public Line(int id, int messageId, String message, boolean centered) {
        this.id = id;
        this.messageId = messageId;
        this.message = message;
        this.centered = centered;
    }

    public int getId() {
        return id;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Persisting here means a caller never has to call save after changing the text.
     */
    public void setMessage(String message) {
        this.message = message;
        save();
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        save();
    }

    /**
     * Without a player, placeholders stay as written. The text goes through Tools.c and then, when
     * centered, through MessageCenterer.
     */
    public String getPrintableText() {
        if (isCentered()) {
            return MessageCenterer.getCenteredMessage(Tools.c(message));
        } else {
            return Tools.c(message);
        }
    }

    /**
     * Placeholders are filled for p first, so Tools.c and centering work on the substituted text
     * rather than the raw template.
     */
    public String getPrintableText(Player p) {
        if (isCentered()) {
            return MessageCenterer.getCenteredMessage(Tools.c(Announcer.i.setPlaceholders(p, message)));
        } else {
            return Tools.c(Announcer.i.setPlaceholders(p, message));
        }
    }

    public void save() {
        Announcer.i.save(this);
    }

    public void remove() {
        Announcer.i.remove(this);
    }
}
