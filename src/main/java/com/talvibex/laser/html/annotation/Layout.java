/*
 * Runtime-visible annotation for a type or method that gives a frameName and a view suffix that
 * defaults to "ftl".
 */
package com.talvibex.laser.html.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Layout {
	
	/**
	 * 母版名称
	 * 
	 * @return
	 */
	String frameName();

	/**
	 * 模板使用的视图类型，默认为ftl，使用jsp时修改为jsp
	 * 
	 * @return
	 */
	String suffix() default "ftl";
}
