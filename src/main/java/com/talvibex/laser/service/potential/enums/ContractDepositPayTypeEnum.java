/*
 * Maps the three deposit payment methods, codes 1 to 3, to constants with Chinese labels. fromCode
 * and check both scan values() linearly, which is cheap with three entries. The constructor only
 * assigns the two final fields, so every constant's code and label are fixed once the enum class
 * is loaded.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 合同保证金收款方式枚举
 */
public enum ContractDepositPayTypeEnum {

    /**
     * 1- 二维码收款
     */
    QR_CODE_PAYMENT(1, "二维码收款"),

    /**
     * 2- 对公识别码转账
     */
    CORPORATE_ID_CODE_TRANSFER(2, "对公识别码转账"),

    /**
     * 3- 对公转账后关联
     */
    CORPORATE_TRANSFER_ASSOCIATION(3, "对公转账后关联"),
    ;

    ContractDepositPayTypeEnum(int code, String description) {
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
    public static ContractDepositPayTypeEnum fromCode(int code) {
        for (ContractDepositPayTypeEnum type : ContractDepositPayTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // A code with no match falls through to null. For example, fromCode(2) returns the
        // constant for corporate transfer by ID code, while fromCode(4) returns null.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractDepositPayTypeEnum type : ContractDepositPayTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // Returns false for any code outside 1 to 3; it mirrors fromCode(code) != null.
        return false;
    }

}
