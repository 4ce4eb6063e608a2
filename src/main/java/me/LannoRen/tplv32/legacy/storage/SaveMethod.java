package me.LannoRen.tplv32.legacy.storage;

/**
 * To store any information on the server, a layer needs to be added between JAVA and the storage location.<p>
 * SaveMethod (FlatFile, MySQL)
 */
public interface SaveMethod {

}
