package me.LannoRen.tpl.oldstorage;

/**
 * OldStorage recognises only MySQL and FlatFile instances.
 */
public interface SaveMethod {

    //Only Marker

}
