/*
 * One constant, ACCOUNT, whose getCode returns the same text as its name.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum FaccountIdType {
    ACCOUNT("ACCOUNT");

    private String code;

    FaccountIdType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
