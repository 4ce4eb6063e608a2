package me.LannoRen.tpl.common;

/**
 * This will return a flag.
 */
public enum Flag {

    /**
     * This will be returned if the plugin is a paid version.
     */
    PAID,

    /**
     * This will be returned if the plugin is a free version.
     */
    FREE,

    /**
     * This is the first start up of TPL.
     */
    FIRST_START,

    /**
     * This will be returned if the plugin is a debug version.
     */
    DEBUG,

    /**
     * This will be returned if the plugin is a demo version.
     */
    DEMO,

    /**
     * This will be returned if the new version was downloaded and is guaranteed to exist.
     */
    UPDATED,

    /**
     * This will be returned if the plugin is pirated by an third party.
     */
    PIRATED,

    /**
     * This will reduce the output messages of the plugin.
     */
    REDUCE_OUTPUT
}
