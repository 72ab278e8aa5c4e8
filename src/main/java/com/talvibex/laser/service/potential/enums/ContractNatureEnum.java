/*
 * Maps the contract nature codes, 1 for master and 2 for secondary, to constants with Chinese
 * labels. fromCode, check and parseDescription each scan values() in declaration order.
 * parseDescription is the reverse of getDescription, so a label read from input can be turned back
 * into its integer code.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 *  合同性质：1-主合同、2-副合同）
 */
public enum ContractNatureEnum {

    /**
     * 1- 主合同
     */
    MASTER_CONTRACT(1, "主合同"),

    /**
     * 2- 副合同
     */
    SLAVE_CONTRACT(2, "副合同")


    ;

    ContractNatureEnum(int code, String description) {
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
    public static ContractNatureEnum fromCode(int code) {
        for (ContractNatureEnum type : ContractNatureEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes other than 1 and 2, such as 0, return null instead of throwing.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractNatureEnum type : ContractNatureEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }
    /**
     * Turns an exact, case-sensitive label back into its code, so the master label gives 1. A null
     * or unknown label returns -1, which is no constant's code.
     */
    public static int parseDescription(String description) {
        for (ContractNatureEnum type : ContractNatureEnum.values()) {
            if (Objects.equals(type.getDescription(),description)) {
                return type.getCode();
            }
        }
        return -1;
    }


}
