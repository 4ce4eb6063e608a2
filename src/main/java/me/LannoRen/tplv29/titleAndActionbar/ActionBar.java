package me.LannoRen.tplv29.titleAndActionbar;

import me.LannoRen.tplv29.TechClass;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Sends text to the line above a player's hotbar; an empty text clears it.
 */
public class ActionBar {

    private TechClass tc;

    public ActionBar(TechClass tc) {
        this.tc = tc;
    }

    public void sendActionBar(Player p, String text) {
        // fromLegacyText turns § colour codes into text components.
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
