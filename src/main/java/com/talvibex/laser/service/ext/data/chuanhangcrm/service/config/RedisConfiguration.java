/*
 * Defines one shared string constant whose value matches its own name.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.config;

/**
 * Redis 配置
 */
public interface RedisConfiguration {
    public static final String CH_TOKEN_KEY = "CH_TOKEN_KEY";
}
