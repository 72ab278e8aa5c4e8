/*
 * Two fixed constants with int codes 1 and 2 and a label each; there is no lookup by code or
 * label, so code reading a stored value must compare getCode() itself.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 费用/保证金类型: 1.收取 2.退还 (PtPotentialFee.potentialFeeType).
 */
public enum PotentialFeeType {
    CHARGE(1, "收取"),
    REFUND(2, "退还");

    private final int code;
    private final String description;

    PotentialFeeType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
