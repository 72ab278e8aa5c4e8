/*
 * Lists six constants, each carrying a code string identical to its name, so getCode returns the
 * same text as name().
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum DicactorEnum {
    SELL_B("SELL_B"), COUPON("COUPON"), SELLFEE("SELLFEE"), PARTNER("PARTNER"), BANK("BANK"), BUY_B("BUY_B");

    private String code;

    DicactorEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
