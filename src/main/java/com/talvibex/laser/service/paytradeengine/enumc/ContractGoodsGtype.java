/*
 * Defines one constant whose code string equals its own name and is read back through getCode.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum ContractGoodsGtype {
    NORMAL("NORMAL");

    private String code;

    ContractGoodsGtype(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
