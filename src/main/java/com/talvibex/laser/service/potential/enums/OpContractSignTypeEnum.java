/*
 * Distinguishes new from renewed contracts with codes 1 and 2 and display labels. It converts a
 * code to a constant, tests a code, or turns a label back into its code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum OpContractSignTypeEnum {
    NEW(1, "新签合同"),
    RENEWAL(2, "续签合同");

    private final int code;
    private final String description;

    OpContractSignTypeEnum(int code, String description) {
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
    public static OpContractSignTypeEnum fromCode(int code) {
        for (OpContractSignTypeEnum type : OpContractSignTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes other than 1 and 2 yield null, so callers must check the result before using it.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractSignTypeEnum type : OpContractSignTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    /**
     * Matches the whole label exactly; parseDescription("续签合同") returns 2, while null or any other
     * text returns -1.
     */
    public static int parseDescription(String description) {
        for (OpContractSignTypeEnum type : OpContractSignTypeEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1; // 未找到匹配项
    }
}
