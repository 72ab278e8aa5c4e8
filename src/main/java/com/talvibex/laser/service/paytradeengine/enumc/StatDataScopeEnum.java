/*
 * Defines two constants whose code strings equal their names, so getCode returns exactly name()
 * for each constant.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum StatDataScopeEnum {
    DATA_SCOPE_FCHANNEL_MERCHANT("DATA_SCOPE_FCHANNEL_MERCHANT"), DATA_SCOPE_MERCHANT("DATA_SCOPE_MERCHANT");

    private String code;

    StatDataScopeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
