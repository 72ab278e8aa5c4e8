/*
 * One constant, BANK, whose getCode returns the text "BANK", matching its name.
 */
package com.talvibex.laser.service.payengine.enumc;

public enum DicactorEnum {
    BANK("BANK");

    private String code;

    DicactorEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
