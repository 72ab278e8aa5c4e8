/*
 * Contract for error codes: each implementation supplies a message and a numeric code.
 */
package com.talvibex.laser.service.ext.channel.fnps.common;

/**
 * 错误响应码定义
 */
public interface ExceptionEnum {

    public String getMsg();
    public int getCode();
}
