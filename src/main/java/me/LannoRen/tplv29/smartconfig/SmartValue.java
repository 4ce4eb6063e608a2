/*
 * Runtime-retained marker read by SmartConfig.loadValues: path names the YAML key, and defaultsTo
 * is assigned when that key is missing.
 */
package me.LannoRen.tplv29.smartconfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {

    public String path();
    public String defaultsTo() default "";
    public char colorChar() default ' ';
}
