/*
 * Event that carries which UpdateTime period has passed, so one handler can take every period and
 * filter with getUpdateTime. The static getHandlerList is the one Bukkit requires beside
 * getHandlers.
 */
package me.LannoRen.tplv29.task;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by the TaskManager once per UpdateTime period.
 */
public class UpdateEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private UpdateTime updateTime;

    public UpdateEvent(UpdateTime updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateTime getUpdateTime() {
        return updateTime;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
