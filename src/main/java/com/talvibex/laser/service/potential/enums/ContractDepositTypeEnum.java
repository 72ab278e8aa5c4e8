/*
 * Maps the two deposit types, code 1 for a new contract and code 2 for a renewal top-up, to
 * constants with Chinese labels. fromCode and check give code lookup and code validation by
 * scanning values() in declaration order.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 合同保证金类型枚举
 *
 */
public enum ContractDepositTypeEnum {

    /**
     * 1- 新签合同
     */
    NEW_CONTRACT(1, "新签合同"),

    /**
     * 2- 续签合同-补缴
     */
    RENEWAL_CONTRACT_SUPPLEMENT(2, "续签合同-补缴"),
    ;

    ContractDepositTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 状态编码
     */
    private final int code;

    /**
     * 状态描述
     */
    private final String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据编码获取枚举值
     *
     * @param code 状态编码
     * @return 对应的枚举值，如果不存在则返回null
     */
    public static ContractDepositTypeEnum fromCode(int code) {
        for (ContractDepositTypeEnum type : ContractDepositTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Any code other than 1 or 2 ends here and returns null, so callers must check before
        // dereferencing.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractDepositTypeEnum type : ContractDepositTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // True only for 1 or 2, the same codes for which fromCode returns a non-null constant.
        return false;
    }

}
