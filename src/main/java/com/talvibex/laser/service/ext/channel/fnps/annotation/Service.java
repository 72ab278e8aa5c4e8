package com.talvibex.laser.service.ext.channel.fnps.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义注解Service
 *
 * @Description: Service注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Service {

    /**
     * 服务的编码或者标记
     *
     * @Description: Service的value
     */
    String value();
}
