/*
 * Classifies a contract deposit as a new signing, a renewal top-up or a renewal refund, each with
 * an integer code and a label. fromCode resolves a code to its constant and check only validates
 * it.
 */
package com.talvibex.laser.service.potential.enums;

public enum OpContractDepositTypeEnum {
    NEW_CONTRACT(1, "新签合同"),
    RENEWAL_CONTRACT_SUPPLEMENT(2, "续签合同-补缴"),
    RENEWAL_CONTRACT_REFUND(3, "续签合同-退还");

    private final int code;
    private final String description;

    OpContractDepositTypeEnum(int code, String description) {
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
    public static OpContractDepositTypeEnum fromCode(int code) {
        for (OpContractDepositTypeEnum type : OpContractDepositTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Any code other than 1, 2 or 3 reaches here, so fromCode returns null and callers must
        // handle it.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractDepositTypeEnum type : OpContractDepositTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }
}
