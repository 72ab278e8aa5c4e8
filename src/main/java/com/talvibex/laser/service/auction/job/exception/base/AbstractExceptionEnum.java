package com.talvibex.laser.service.auction.job.exception.base;

/**
 * 抽象异常枚举
 */
public interface AbstractExceptionEnum {

    /**
     * 获取错误码
     */
    public String getErrorCode();

    /**
     * 获取具体的异常信息提示
     */
    public String getUserTip();
}
