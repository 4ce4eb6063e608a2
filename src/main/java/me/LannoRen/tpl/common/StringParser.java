package me.LannoRen.tpl.common;

/**
 * This interface is needed to create the Parsers to change the Strings.
 */
public interface StringParser {

    /**
     * This will be executed for every String which is registered.
     * @param value The value to parse or translate.
     * @return Returns the value translated or parsed.
     */
    String parse(String value);
}
