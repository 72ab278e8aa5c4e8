package com.talvibex.laser.service.ext.data.pingan.service.enums;

/**
 * redis key配置
 *
 */
public interface RedisKeyUtiles {
    // access_token
     String HG_ACCESSTOKEN  = "HG_ACCESSTOKEN";
}
