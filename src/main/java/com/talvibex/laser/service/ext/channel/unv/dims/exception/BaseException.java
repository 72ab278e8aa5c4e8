/*
 * Unchecked exception that carries a numeric error code taken from an ApiResponseCodeEnum constant
 * along with its message.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.exception;

import com.talvibex.laser.service.ext.channel.unv.dims.enums.ApiResponseCodeEnum;

public class BaseException extends RuntimeException {

    private Integer code;

    public BaseException(ApiResponseCodeEnum responseCodeEnum) {
        super(responseCodeEnum.getMsg());
        this.code = responseCodeEnum.getCode();  // 提供错误码code
    }

    /**
     * Keeps the enum's code but uses the caller's text as the message in place of the enum's
     * message.
     */
    public BaseException(ApiResponseCodeEnum responseCodeEnum, String msg) {
        super(msg);
        this.code = responseCodeEnum.getCode();      // 提供错误码code
    }

    public Integer getCode() {
        return code;
    }
}
