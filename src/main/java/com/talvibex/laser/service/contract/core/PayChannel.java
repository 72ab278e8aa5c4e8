package com.talvibex.laser.service.contract.core;

import com.talvibex.laser.service.contract.enums.PayChannelsEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 支付渠道注解，用于标识实现类对应的支付渠道
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PayChannel {
    /**
     * 支付渠道
     */
    PayChannelsEnum value();
}
