/*
 * Bukkit event that carries the previously stored and the newly running plugin version;
 * VersionsFile fires it with "None" as the previous version on first start.
 */
package me.LannoRen.tpl.updater;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginUpdateEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up an event's handlers through this static method, so it must return the same
     * list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

    private String previous;
    private String newversion;

    public PluginUpdateEvent(String previous, String newversion){
        this.previous = previous;
        this.newversion = newversion;
    }

    public String getPreviousVersion(){
        return previous;
    }

    public String getNewVersion(){
        return newversion;
    }
}
