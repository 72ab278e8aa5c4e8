/*
 * Names three contract types with codes 1 to 3 and labels. It converts a code to a constant,
 * checks a code, or maps a label back to its code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum OpContractTypeEnum {
    AGENCY(1, "经销商合同"),
    FILIALE(2, "分公司合同"),
    /**
     * TRIPARTITE here has code 3, while the channel enum gives its TRIPARTITE code 4, so codes
     * from the two enums cannot be swapped.
     */
    TRIPARTITE(3, "三方协议");

    private final int code;
    private final String description;

    OpContractTypeEnum(int code, String description) {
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
    public static OpContractTypeEnum fromCode(int code) {
        for (OpContractTypeEnum type : OpContractTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractTypeEnum type : OpContractTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    public static int parseDescription(String description) {
        for (OpContractTypeEnum type : OpContractTypeEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        // Reached for null or unknown labels; parseDescription("分公司合同") returns 2 instead.
        return -1; // 未找到匹配项
    }
}
