/*
 * Lists three ways a contract deposit can be paid, each with an integer code and a label. fromCode
 * resolves a code to its constant and check only validates it.
 */
package com.talvibex.laser.service.potential.enums;

public enum OpContractDepositPayTypeEnum {
    QR_CODE_PAYMENT(1, "二维码收款"),
    CORPORATE_ID_CODE_TRANSFER(2, "对公识别码转账"),
    CORPORATE_TRANSFER_ASSOCIATION(3, "对公转账后关联");

    private final int code;
    private final String description;

    OpContractDepositPayTypeEnum(int code, String description) {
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
    public static OpContractDepositPayTypeEnum fromCode(int code) {
        for (OpContractDepositPayTypeEnum type : OpContractDepositPayTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes outside 1 to 3 land here, so fromCode(0) returns null rather than throwing, and
        // callers must test for null before calling getDescription.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractDepositPayTypeEnum type : OpContractDepositPayTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }
}
