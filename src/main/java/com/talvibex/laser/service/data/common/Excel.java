package com.talvibex.laser.service.data.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a column of an imported bill sheet: its title, its column index and whether it
 * must have a value (read by ExcelUtil).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {

	String name() default "";

	int index() default 0;

	boolean isMust() default false;
}
