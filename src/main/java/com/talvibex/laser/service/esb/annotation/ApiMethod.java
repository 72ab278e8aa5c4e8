/*
 * Runtime method annotation; code, name and paramStr must be given, and reflection can read them.
 */
package com.talvibex.laser.service.esb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiMethod {
	public abstract String code();
	public abstract String name();
	public abstract String paramStr();
	// An omitted description becomes empty, and an omitted version becomes 1.0.
	public abstract String description() default "";
	public abstract String version() default "1.0";
}
