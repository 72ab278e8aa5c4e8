/*
 * Maps each contract type to a fixed int code and a label, and offers three lookups: code to
 * constant (null when absent), a code existence test, and label to code (-1 when absent).
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 * 合同类型 (the contract import reads it by its description).
 */
public enum ContractTypeEnum {
    AGENCY(1, "经销商合同"),
    FILIALE(2, "分公司合同"),
    TRIPARTITE(3, "三方协议");

    private final int code;
    private final String description;

    ContractTypeEnum(int code, String description) {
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
    public static ContractTypeEnum fromCode(int code) {
        for (ContractTypeEnum type : ContractTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Returns null for any code outside 1 to 3.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        // Same scan as fromCode, so check(c) equals fromCode(c) != null; for example 3 gives true,
        // while 0 or 4 give false.
        for (ContractTypeEnum type : ContractTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }

    public static int parseDescription(String description) {
        for (ContractTypeEnum type : ContractTypeEnum.values()) {
            // Exact string match: a label with an extra trailing space, or null, matches nothing,
            // since every constant has a non-null description, and the method then falls through
            // to -1.
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        return -1; // 未找到匹配项
    }
}
