/*
 * Hooks a dialog subclass supplies: answer approval by question index and handling of the finished
 * answers map.
 */
package me.LannoRen.tpl.dialog;

import java.util.HashMap;

public interface IDialog {
    boolean approve(int id, String answer);
    void showResults(HashMap<Integer, String> results);
}
