/*
 * Maps the integer codes 1 to 5 to customer categories, each with a Chinese display label.
 * fromCode and check scan values() in declaration order and stop at the first match, so each code
 * must stay unique.
 */
package com.talvibex.laser.service.potential.enums;

public enum PotentialCustomerType {
    SUBSIDIARY(1, "分公司"),
    PRIMARY_DEALER(2, "一级经销商"),
    SECONDARY_DEALER(3, "二级经销商"),
    ENGINEERING_PROJECT_DEALER(4, "自营工程"),
    HOME_DECORATION_DEALER(5, "自营家装");

    private final int code;
    private final String description;

    PotentialCustomerType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null, not an exception, for an unknown code such as 0 or 6, so callers must
     * null-check the result.
     */
    public static PotentialCustomerType fromCode(int code) {
        for (PotentialCustomerType type : PotentialCustomerType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    public static boolean check(int code) {
        for (PotentialCustomerType type : PotentialCustomerType.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }
}
