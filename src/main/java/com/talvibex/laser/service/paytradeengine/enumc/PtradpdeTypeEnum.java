/*
 * Lists three constants whose code strings equal their names, and exposes that string through both
 * getCode and getName.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum PtradpdeTypeEnum {
    PAYMENTBACK("PAYMENTBACK"), PAYMENT("PAYMENT"), RECHARGE("RECHARGE");

    private String code;

    PtradpdeTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the same code as getCode; no separate display label exists.
     */
    public String getName() {
        return code;
    }
}
