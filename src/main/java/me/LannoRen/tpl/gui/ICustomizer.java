package me.LannoRen.tpl.gui;

/**
 * Changes an object and returns the result
 */
public interface ICustomizer<OBJ> {
    /**
     * May return the same object or a new one; callers must use the returned value.
     */
    OBJ customize(OBJ customizable);
}
