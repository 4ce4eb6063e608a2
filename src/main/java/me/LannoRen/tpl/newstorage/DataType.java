/*
 * Names four kinds of column type that a DataColumn can carry.
 */
package me.LannoRen.tpl.newstorage;

public enum  DataType {
    INT,
    VARCHAR,
    TEXT,
    BLOB
}
