/*
 * Unchecked exception that carries an integer code from an ApiResponseCodeEnum with its message,
 * which is taken from the enum or given by the caller.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.exception;

import com.talvibex.laser.service.ext.channel.unv.portal.enums.ApiResponseCodeEnum;

/**
 * <p>异常基础类</p>
 *
 */
public class BaseException extends RuntimeException {

    /**
     * Set only in the constructors, so it stays fixed once the exception exists.
     */
    private Integer code;

    public BaseException(ApiResponseCodeEnum responseCodeEnum) {
        super(responseCodeEnum.getMsg());
        code = responseCodeEnum.getCode();
    }

    /**
     * Keeps the enum's code but uses the caller's text as the message instead of the enum's.
     */
    public BaseException(ApiResponseCodeEnum responseCodeEnum, String msg) {
        super(msg);
        code = responseCodeEnum.getCode();
    }

    public Integer getCode() {
        return code;
    }
}
