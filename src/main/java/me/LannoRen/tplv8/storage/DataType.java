/*
 * Column types a DataColumn can declare.
 */
package me.LannoRen.tplv8.storage;

public enum DataType {
    INT, VARCHAR, TEXT, BLOB
}
