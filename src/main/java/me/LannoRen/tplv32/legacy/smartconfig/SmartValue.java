package me.LannoRen.tplv32.legacy.smartconfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is needed so SmartConfig can find the annotation by reflection; SmartConfig
 * reads it only from fields.
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SmartValue {

	/**
	 * location at the config where to find the value.<p>
	 * Path is the point: Example: cake.red results in red: true:<p>
	 * cake:<p>
	 *   red: true<p>
	 */
	String path();
	
	/**
	 * Default value if no value is provided<p>
	 * Default-Default value: empty (string)
	 */
	String defaultsTo() default "";
	
	/**
	 * Colorchar, '&' -> §<p>
	 * Default: ' '
	 * 
	 * @return {@link SmartValue#colorChar} value
	 */
	char colorChar() default ' ';
	
}
