/*
 * Column types a DataColumn can carry, named after SQL column types.
 */
package me.LannoRen.tplv29.storage;

public enum DataType {
    INT,
    VARCHAR,
    TEXT,
    TINYINT,
    BIGINT,
    BLOB
}
