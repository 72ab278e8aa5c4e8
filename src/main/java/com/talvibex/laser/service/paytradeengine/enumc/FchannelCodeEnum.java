/*
 * Defines a single constant, CASH, whose getCode value is the same string as its name.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum FchannelCodeEnum {
    CASH("CASH");

    private String code;

    FchannelCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
