/*
 * Runtime method annotation carrying an enabled flag that defaults to true and the name of a
 * secret key reference.
 */
package com.talvibex.laser.bus.ext.data.hl.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description：结果加密
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncryptResult {

    boolean enabled() default true;
    String secretKeyRef() default "defaultSecretKey";

}
