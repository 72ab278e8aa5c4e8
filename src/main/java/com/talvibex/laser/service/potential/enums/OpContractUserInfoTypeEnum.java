/*
 * Grades a party as a level one or level two prospect or customer, with codes 1 to 4. It resolves
 * codes to constants, validates codes, or maps a label back to its code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum OpContractUserInfoTypeEnum {
    LEVEL_ONE_POTENTIAL(1, "一级潜客"),
    LEVEL_TWO_POTENTIAL(2, "二级潜客"),
    LEVEL_ONE_CUSTOMER(3, "一级客户"),
    LEVEL_TWO_CUSTOMER(4, "二级客户");

    private final int code;
    private final String description;

    OpContractUserInfoTypeEnum(int code, String description) {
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
    public static OpContractUserInfoTypeEnum fromCode(int code) {
        for (OpContractUserInfoTypeEnum type : OpContractUserInfoTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes outside 1 to 4 give null, so fromCode results need a null check.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractUserInfoTypeEnum type : OpContractUserInfoTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    // 根据描述获取code
    public static int parseDescription(String description) {
        // Objects.equals keeps a null description from throwing: it matches nothing and the method
        // returns -1, while "二级客户" returns 4.
        for (OpContractUserInfoTypeEnum type : OpContractUserInfoTypeEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1; // 未找到匹配项
    }
}
