/*
 * Two expression kinds, each carrying a code string equal to its constant name, which getType
 * returns.
 */
package com.talvibex.laser.service.payengine.transformer;

public enum ExpEnum {
    CST("CST"), VAR("VAR");

    private String code;

    ExpEnum(String code) {
        this.code = code;
    }

    public String getType() {
        return code;
    }
}
