/*
 * Maps the deposit amount kinds, codes 1 to 3, to constants with Chinese labels. fromCode turns a
 * code into its constant, and check says whether a code is valid; both scan values() in
 * declaration order. No label-to-code lookup is offered for this type.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 金额类型枚举
 */
public enum ContractDepositAmountTypeEnum {

    /**
     * 1- 缴纳
     */
    PAYMENT(1, "缴纳"),

    /**
     * 2- 补缴
     */
    SUPPLEMENT(2, "补缴"),

    /**
     * 3- 退还
     */
    REFUND(3, "退还"),
    ;

    ContractDepositAmountTypeEnum(int code, String description) {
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
    public static ContractDepositAmountTypeEnum fromCode(int code) {
        for (ContractDepositAmountTypeEnum type : ContractDepositAmountTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // An unknown code, such as 0 or 4, gives null, so a caller that passes the result on
        // unchecked may throw later.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractDepositAmountTypeEnum type : ContractDepositAmountTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // Gives the same answer as fromCode(code) != null, so callers can validate first and then
        // look up without a second null check.
        return false;
    }

}
