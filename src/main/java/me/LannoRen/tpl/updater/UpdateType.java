/*
 * Classifies how large an available update is, and each constant carries the text shown to
 * operators.
 */
package me.LannoRen.tpl.updater;

public enum UpdateType {
    MAJOR("This update is a major recode of this plugin!"),
    FEATURE("This update includes some new features"),
    BUGFIX("This update fixes some bugs ");

    private String message;

    UpdateType(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
