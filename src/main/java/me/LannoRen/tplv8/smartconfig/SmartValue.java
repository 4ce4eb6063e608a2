/*
 * Marks a field or method with the config path SmartConfig reads it from, plus an optional
 * default.
 */
package me.LannoRen.tplv8.smartconfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {

    String path();

    // Applied only when the path is absent; empty means no default.
    String defaultsTo() default "";

    char colorChar() default ' ';

}
