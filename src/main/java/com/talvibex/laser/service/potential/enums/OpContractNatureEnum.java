/*
 * Marks a contract as master (code 1) or subordinate (code 2) and converts in both directions:
 * fromCode and check scan by code, and parseDescription scans by label. Both lookups walk values()
 * in declaration order.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

public enum OpContractNatureEnum {
    MASTER_CONTRACT(1, "主合同"),
    SLAVE_CONTRACT(2, "副合同");

    private final int code;
    private final String description;

    OpContractNatureEnum(int code, String description) {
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
    public static OpContractNatureEnum fromCode(int code) {
        for (OpContractNatureEnum type : OpContractNatureEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // fromCode(0) or fromCode(3) returns null here, not an exception.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractNatureEnum type : OpContractNatureEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    /**
     * Comparison is exact through Objects.equals, so a null or unmatched label gives -1;
     * parseDescription("副合同") returns 2.
     */
    public static int parseDescription(String description) {
        for (OpContractNatureEnum type : OpContractNatureEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1; // 未找到匹配项
    }
}
