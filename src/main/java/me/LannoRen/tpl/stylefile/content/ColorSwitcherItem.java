/*
 * Declares a class that has no fields, methods or constructors.
 */
package me.LannoRen.tpl.stylefile.content;

public class ColorSwitcherItem {
}
