/*
 * Default titles and action bar that a dialog supplies under its internal name.
 */
package me.LannoRen.tplv41.dialog;

public interface DialogProvider {

    String getInternalName();

    String getDefaultUpperTitle();

    String getDefaultLowerTitle();

    String getDefaultActionBar();
}
