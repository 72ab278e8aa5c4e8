/*
 * Unchecked exception for JSON conversion failures that always carries the BIZ_ERROR code with the
 * caller's message.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.exception;

import com.talvibex.laser.service.ext.channel.unv.portal.enums.ApiResponseCodeEnum;

/**
 * <p>Json转换异常</p>
 *
 */
public class JsonParseException extends BaseException {

    public JsonParseException(String msg) {
        super(ApiResponseCodeEnum.BIZ_ERROR, msg);
    }
}
