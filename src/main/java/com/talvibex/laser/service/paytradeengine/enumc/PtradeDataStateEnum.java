/*
 * Lists three constants, each storing a code equal to its name, so valueOf(getCode()) returns the
 * same constant.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum PtradeDataStateEnum {
    PTRADE_PAID("PTRADE_PAID"), PTRADE_FINISH("PTRADE_FINISH"), PTRADE_REFUNDED("PTRADE_REFUNDED");

    private String code;

    PtradeDataStateEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
