/*
 * Two constants, MERCHANT and PARTNER, whose getCode returns their own name as text.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum ClearagType {
    MERCHANT("MERCHANT"), PARTNER("PARTNER");

    private String code;

    ClearagType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
