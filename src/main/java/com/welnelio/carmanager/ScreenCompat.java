/*
 * Annotation for types that carries a dpi and an api value, both defaulting to the constant -1. It
 * is retained at runtime, so reflection can read it from a class.
 */
package com.welnelio.carmanager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenCompat {
	
	final static int DEFAULT_DPI = -1;
	final static int DEFAULT_API = -1;
	
	int dpi() default DEFAULT_DPI;
	
	int api() default DEFAULT_API;
}
