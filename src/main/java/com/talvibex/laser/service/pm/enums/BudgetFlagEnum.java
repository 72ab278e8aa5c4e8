/*
 * Two-state budget flag whose code strings equal the constant names, so a stored code converts
 * back with valueOf. No lookup by code is defined here.
 */
package com.talvibex.laser.service.pm.enums;

/**
 * <p>预算标记状态枚举</p>
 * 
 * <p>yes代表未用完预算，no代表已经用完</p>
 * 
 */
public enum  BudgetFlagEnum {

    /**
     *预算已用完
     */
    NO("NO", "预算已用完"),

    /**
     *预算未用完
     */
    YES("YES","预算未用完");

    private final String code;
    private final String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    BudgetFlagEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
