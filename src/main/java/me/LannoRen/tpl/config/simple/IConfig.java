package me.LannoRen.tpl.config.simple;

/**
 * This interface is used to create-set values in a configuration file.
 */
public interface IConfig {

    /**
     * Each value is bound to this config and gets its default; null entries are skipped.
     */
    SimpleValue[] values();
}
