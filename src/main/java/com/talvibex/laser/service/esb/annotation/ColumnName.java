/*
 * Runtime field annotation carrying one string that reflection can read.
 */
package com.talvibex.laser.service.esb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnName {
	/** 各个系统对应的属性名称 */
	public abstract String value() default "";
}
