/*
 * Save settings for YAML file storage: the file name, and the TechClass whose system directory
 * holds the file; FlatFileInterpreter reads both.
 */
package me.LannoRen.tpl.oldstorage;

import me.LannoRen.tpl.TechClass;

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
