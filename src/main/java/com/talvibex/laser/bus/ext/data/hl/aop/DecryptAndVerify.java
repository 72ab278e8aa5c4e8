/*
 * Runtime method marker; DecryptAndVerifyAspect's around advice matches methods carrying it and
 * rewrites their arguments before the call.
 */
package com.talvibex.laser.bus.ext.data.hl.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DecryptAndVerify {

}
