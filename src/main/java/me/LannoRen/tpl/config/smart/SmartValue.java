package me.LannoRen.tpl.config.smart;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation helps registering the Path and Default value for every
 * Field. You only have to extend your Config class with SmartConfig.
 */
@Target({ ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {
    public String path();

    // An empty string means no default, so the field keeps its Java value when the path is
    // missing.
    public String defaultsTo() default "";

    // SmartConfig does not read this; it always translates '&'.
    public char colorChar() default ' ';
}
