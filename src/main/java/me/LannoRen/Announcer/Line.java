/*
 * Holds one text line of an announcement, linked to its parent message by messageId, and turns it
 * into chat-ready text. Both setters write the change through the plugin's save at once, so
 * callers need no separate save step.
 */
package me.LannoRen.Announcer;

import me.LannoRen.tplv29.Tools;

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
	
	public void setMessage(String message) {
		this.message=message;
		save();
	}
	
	public boolean isCentered() {
		return centered;
	}
	
	public void setCentered(boolean centered) {
		this.centered=centered;
		save();
	}
	
	/**
	 * Colors the raw text first and only then centers it, so centering works on the colored
	 * string.
	 */
	public String getPrintableText() {
		if(isCentered()) return MessageCenterer.getCenteredMessage(Tools.c(message)); 
		else return Tools.c(message);
	}
	
	/**
	 * Same order as above, but the player's placeholders are filled in before coloring, so
	 * per-player values get colored and centered too.
	 */
	public String getPrintableText(Player p) {
		if(isCentered()) return MessageCenterer.getCenteredMessage(Tools.c(Announcer.i.setPlaceholders(p, message))); 
		else return Tools.c(Announcer.i.setPlaceholders(p, message));
	}
	
	public void save() {
		Announcer.i.save(this);
	}
	
	public void remove() {
		Announcer.i.remove(this);
	}
	
}
