/*
 * Maps each sales channel to a fixed integer code and a display label. fromCode and check scan
 * values() for a code, and parseDescription scans for a label and returns its code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum OpContractChannelTypeEnum {
    RETAIL(1, "零售"),
    HOME_DECORATION(2, "家装"),
    ENGINEERING(3, "工程"),
    TRIPARTITE(4, "三方协议");

    private final int code;
    private final String description;

    OpContractChannelTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    // 根据code获取枚举
    public static OpContractChannelTypeEnum fromCode(int code) {
        for (OpContractChannelTypeEnum type : OpContractChannelTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Unknown codes such as 0 or 5 end up here, so callers of fromCode must handle a null
        // result.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractChannelTypeEnum type : OpContractChannelTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    /**
     * The match is exact through Objects.equals, so a null label yields -1 instead of throwing;
     * parseDescription("工程") returns 3.
     */
    public static int parseDescription(String description) {
        for (OpContractChannelTypeEnum type : OpContractChannelTypeEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1; // 未找到匹配项
    }
}
