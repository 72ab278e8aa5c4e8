/*
 * Four constants, CS, CE, AP and AB, each coded as its own name.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum FlowStartCon {
    CS("CS"), CE("CE"), AP("AP"), AB("AB");

    private String code;

    FlowStartCon(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
