/*
 * Describes one storage column: its type, name and an optional maximum length.
 */
package me.LannoRen.tplv8.storage;

public class DataColumn {
	
	private DataType dataType;
	private String name;
	/**
	 * Stays 0 when the two-argument constructor is used.
	 */
	private int maxLength;
	
	public DataColumn(DataType dataType, String name, int maxLength) {
		this.dataType = dataType;
		this.name = name;
		this.maxLength = maxLength;
	}
	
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
