/*
 * Pairs the fee codes 1 and 2 with Chinese labels. fromCode scans values() in order and returns
 * null when no constant matches, so callers must handle a missing fee action.
 */
package com.talvibex.laser.service.potential.enums;

public enum PotentialFeeAction {
    SCOUTING_INTENT_GOLD(1, "招商意向金"),
    CONTRACT_GUARANTEE(2, "合同保证金");

    private final int code;
    private final String description;

    PotentialFeeAction(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static PotentialFeeAction fromCode(int code) {
        for (PotentialFeeAction action : PotentialFeeAction.values()) {
            if (action.getCode() == code) {
                return action;
            }
        }
        return null;
    }
}
