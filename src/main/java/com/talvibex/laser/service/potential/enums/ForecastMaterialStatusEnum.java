/*
 * Maps forecast material status codes 1 to 3 to their description labels and back, using linear
 * scans over values() to look up a constant, check a code and convert a label to its code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum ForecastMaterialStatusEnum {

    PENDING_REVIEW(1, "待审核"),
    REVIEWED(2, "已审核"),
    CANCELLED(3, "已取消");

    private final int code;
    private final String description;

    ForecastMaterialStatusEnum(int code, String description) {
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
     * Returns null for an unknown code, e.g. fromCode(4) falls through all three constants, so
     * callers must null-check.
     */
    public static ForecastMaterialStatusEnum fromCode(int code) {
        for (ForecastMaterialStatusEnum type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }


    /**
     * True exactly when fromCode would return non-null.
     */
    public static boolean check(int code) {
        for (ForecastMaterialStatusEnum type : values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }


    /**
     * Exact match via Objects.equals; a null or unmatched description returns -1, which no
     * constant uses.
     */
    public static int parseDescription(String description) {
        for (ForecastMaterialStatusEnum type : values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1;
    }
}
