/*
 * Describes one storage column by type, name and maximum length; Storage subclasses return arrays
 * of these, and the array order sets the position of each value in a stored row.
 */
package me.LannoRen.tpl.newstorage;

public class DataColumn {

    private DataType dataType;
    private String name;
    private int maxLength;

    public DataColumn(DataType dataType, String name, int maxLength) {
        this.dataType = dataType;
        this.name = name;
        this.maxLength = maxLength;
    }

    /**
     * This constructor leaves maxLength at its default of 0.
     */
    public DataColumn(DataType dataType, String name) {
        this.dataType = dataType;
        this.name = name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getName() {
        return name;
    }
}
