/*
 * Declares an empty Particles class with no members.
 */
package me.LannoRen.tplv50.utils;

public class Particles {

}
