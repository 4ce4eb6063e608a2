package me.LannoRen.tplv29.storage;

/**
 * Matches rows whose column named key holds value.
 */
public class EqualCheck {

    private String key;
    private String value;

    /**
     * Both strings are kept exactly as given.
     */
    public EqualCheck(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
