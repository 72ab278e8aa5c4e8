/*
 * Contract for error types that expose a numeric code and a message.
 */
package com.talvibex.laser.service.ext.channel.mtps.sevice;

public interface ExceptionEnum {

    /**
     * 获取错误码
     */
    int getCode();

    /**
     * 获取错误信息
     */
    String getMsg();
}
