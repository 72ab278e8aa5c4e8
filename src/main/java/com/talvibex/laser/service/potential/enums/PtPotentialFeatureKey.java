package com.talvibex.laser.service.potential.enums;

/**
 * Keys of the values kept in a potential customer's feature field.
 */
public enum PtPotentialFeatureKey {
    FEATURE_CODE_ATTACH_LIST("attachList", "附件列表");

    private final String code;
    private final String description;

    PtPotentialFeatureKey(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
