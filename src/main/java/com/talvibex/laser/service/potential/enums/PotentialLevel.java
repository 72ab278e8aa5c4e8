/*
 * Defines two potential-customer levels, codes 1 and 2, each with a Chinese label. fromCode and
 * check run the same scan over values(), so check(c) is true exactly when fromCode(c) is non-null.
 */
package com.talvibex.laser.service.potential.enums;

public enum PotentialLevel {
    LEVEL_ONE(1, "一级潜客"),
    LEVEL_TWO(2, "二级潜客");

    private final int code;
    private final String description;

    PotentialLevel(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static PotentialLevel fromCode(int code) {
        for (PotentialLevel level : PotentialLevel.values()) {
            if (level.getCode() == code) {
                return level;
            }
        }
        return null;
    }

    /**
     * Checks a raw code before conversion; for example, 3 returns false.
     */
    public static boolean check(int level) {
        for (PotentialLevel potentialLevel : PotentialLevel.values()) {
            if (potentialLevel.getCode() == level) {
                return true;
            }
        }
        return false;
    }
}
