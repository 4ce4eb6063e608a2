// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;

/**
 * A player online. Everything the player receives (chat, titles, action bar, sounds) is printed by
 * the server and kept in order in getReceived().
 */
public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private final List<String> received = new ArrayList<>();
    private final Spigot spigot = new Spigot();
    private Inventory openInventory;

    public Player(Server server, String name, String... permissions) {
        this.server = server;
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    private void receive(String line) {
        received.add(line);
        server.print("[" + name + "] " + line);
    }

    public List<String> getReceived() {
        return received;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Only the exact names given at join count here. On a real server, operators, permission
     * defaults and child permissions can also grant a permission.
     */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        receive("chat: " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        receive("title: " + title + " / " + subtitle);
    }

    public void resetTitle() {
        receive("title cleared");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound: " + sound.name());
    }

    public Location getLocation() {
        return new Location();
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = new TextComponent(components).toLegacyText();
            if (position == ChatMessageType.ACTION_BAR) receive("action bar: " + text);
            else receive("chat: " + text);
        }
    }

    /**
     * This stub returns the open inventory or null. Bukkit returns an InventoryView instead, which
     * is never null and shows the player's own crafting view when nothing else is open.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** Closes the open inventory, with its close event, and opens this one. */
    public void openInventory(Inventory inventory) {
        closeInventory();
        // No InventoryOpenEvent is called here, unlike Bukkit, where listeners get that event and
        // can cancel the opening.
        openInventory = inventory;
    }

    public void closeInventory() {
        Inventory open = openInventory;
        if (open == null) return;
        openInventory = null;
        server.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
    }

    /** Text typed in chat: a leading slash makes it a command, else the chat event comes on a thread of its own. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) performCommand(event.getMessage().substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        Thread chatThread = new Thread(() -> server.getPluginManager().callEvent(event), "Chat Thread");
        chatThread.start();
        try {
            chatThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (event.isCancelled()) return;
        for (Player player : server.getOnlinePlayers()) player.sendMessage("<" + name + "> " + event.getMessage());
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }
}
