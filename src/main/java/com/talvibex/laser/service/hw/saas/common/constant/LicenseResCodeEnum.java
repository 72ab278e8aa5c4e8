package com.talvibex.laser.service.hw.saas.common.constant;

/**
 * Result codes (error_code) of the marketplace licence api: only SUCCESS means the licence was
 * accepted.
 */
public enum LicenseResCodeEnum {

    SUCCESS("MKT.0000", "success");

    private final String code;
    private final String msg;

    LicenseResCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
