/*
 * Holds the file name and plugin context that FlatFileInterpreter uses to locate its YAML file.
 */
package me.LannoRen.tplv32.legacy.storage;

import me.LannoRen.tplv32.TechClass;

public class FlatFile implements SaveMethod {

	private String fileName;
	private TechClass tc;
	
	public FlatFile(String fileName, TechClass tc) {
		this.fileName = fileName;
		this.tc = tc;
	}

	public String getFileName() {
		return fileName;
	}

	public TechClass getTc() {
		return tc;
	}
	
}
