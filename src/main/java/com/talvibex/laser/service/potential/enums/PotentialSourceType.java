/*
 * Lists how a potential customer came to exist, codes 1 and 2, each with a Chinese label. fromCode
 * returns null for an unmatched code, and check gives the same answer as a boolean without
 * returning the constant.
 */
package com.talvibex.laser.service.potential.enums;

public enum PotentialSourceType {
    NEW_CUSTOMER(1, "全新客户"),
    SUB_CUSTOMER_FROM_MERGE(2, "合并并客户下新建子客户");

    private final int code;
    private final String description;

    PotentialSourceType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static PotentialSourceType fromCode(int code) {
        for (PotentialSourceType type : PotentialSourceType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * A code of 0, the default for an unset int, returns false here.
     */
    public static boolean check(int code) {
        for (PotentialSourceType potentialSourceType : PotentialSourceType.values()) {
            if (potentialSourceType.getCode() == code) {
                return true;
            }
        }
        return false;
    }
}
