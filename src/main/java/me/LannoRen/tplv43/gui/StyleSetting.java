package me.LannoRen.tplv43.gui;

/**
 * Declares no members.
 */
public class StyleSetting {
}
