/*
 * Two constants with codes 1 and 2 and a label each, plus check, a yes/no test of whether a raw
 * int matches either code.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 潜客单位类型: 1.企业 2.个人.
 */
public enum PotentialType {
    COMPANY(1, "企业"),
    PERSON(2, "个人");

    private final int code;
    private final String description;

    PotentialType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static boolean check(int code) {
        // Linear scan of values(); only 1 or 2 pass, so 0, negatives and 3 all return false.
        for (PotentialType type : PotentialType.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }
}
