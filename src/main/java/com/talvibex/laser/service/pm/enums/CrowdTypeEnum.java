/*
 * Audience scope of a promotion: everyone, a named crowd or listed people. Codes equal the
 * constant names, so valueOf(code) converts back, and only code and desc are stored.
 */
package com.talvibex.laser.service.pm.enums;

/**
 * <p> 用户人群类型枚举</p>
 * 
 *
 */
public enum  CrowdTypeEnum {
    /**
     * 所有人
     */
    ALL("ALL","所有人"),

    /**
     * 指定人群
     */
    APPOINT_CROWD("APPOINT_CROWD", "指定人群"),

    /**
     *指定人
     */
    APPOINT_PEOPLES("APPOINT_PEOPLES","指定人");

    private final String code;
    private final String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    CrowdTypeEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
