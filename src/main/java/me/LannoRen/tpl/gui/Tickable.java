/*
 * Marks an object that exposes a no-argument tick step.
 */
package me.LannoRen.tpl.gui;

public interface Tickable {
    void tick();
}
