/*
 * Lists four constants whose codes equal their names. The code string PAYMENT also appears in
 * PtradpdeTypeEnum, so a bare string does not tell which enum it came from.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum PtradpdeEnum {
    TRANSFER("TRANSFER"), PAYMENT("PAYMENT"), PAYMENTREPLACE("PAYMENTREPLACE"), PAYMENTESCROW("PAYMENTESCROW");

    private String code;

    PtradpdeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
