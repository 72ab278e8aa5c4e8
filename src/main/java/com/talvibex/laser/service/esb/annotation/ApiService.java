/*
 * Runtime annotation for type declarations, readable through reflection, that requires a name and
 * an id.
 */
package com.talvibex.laser.service.esb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE }) // 使这个注解可以在类的声明部分有效
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiService {
	/** 接口使用所属业务名称 */
	public abstract String name();
	/** 定义唯一的标识 */
	public abstract String id();
	// Description is the only optional element and is empty when omitted.
	public abstract String description() default "";
}
