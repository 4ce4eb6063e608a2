/*
 * Handler results; the interpreter messages the sender for all but COMPLETED.
 */
package me.LannoRen.tplv29.command;

public enum Outcome {
    NO_PERMISSION, INVALID_ARGUMENTS,
    NOT_SUPPORTED, COMPLETED
}
