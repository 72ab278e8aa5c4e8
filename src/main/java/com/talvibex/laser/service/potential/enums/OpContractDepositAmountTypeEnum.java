/*
 * Defines three deposit amount movements with codes 1 to 3 and labels. fromCode looks a constant
 * up by code and returns null when nothing matches, while check only tests whether a code exists.
 */
package com.talvibex.laser.service.potential.enums;

public enum OpContractDepositAmountTypeEnum {
    PAYMENT(1, "缴纳"),
    SUPPLEMENT(2, "补缴"),
    REFUND(3, "退还");

    private final int code;
    private final String description;

    OpContractDepositAmountTypeEnum(int code, String description) {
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
    public static OpContractDepositAmountTypeEnum fromCode(int code) {
        for (OpContractDepositAmountTypeEnum type : OpContractDepositAmountTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        // This is the same linear scan as fromCode but answers true or false, so check(3) is true
        // while check(4) falls through to false.
        for (OpContractDepositAmountTypeEnum type : OpContractDepositAmountTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }
}
