/*
 * Unchecked exception that always reports business-error code 40000 together with the caller's
 * message.
 */
package com.talvibex.laser.service.ext.channel.unv.dims.exception;

import com.talvibex.laser.service.ext.channel.unv.dims.enums.ApiResponseCodeEnum;

public class JsonParseException extends BaseException {
    public JsonParseException(String msg) {
        super(ApiResponseCodeEnum.BUSINESS_ERROR, msg);
    }
}
