/*
 * Maps the signing types, 1 for a new contract and 2 for a renewal, to constants with Chinese
 * labels. Two lookups by code, fromCode and check, and one lookup by label, parseDescription, each
 * walk values() in declaration order. The labels are distinct, so parseDescription can match at
 * most one constant.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 *  签约类型：1-新签合同、2-续签合同）
 */
public enum ContractSignTypeEnum {

    /**
     * 1- 新签合同
     */
    NEW(1, "新签合同"),

    /**
     * 2- 续签合同
     */
    RENEWAL(2, "续签合同"),
    ;

    ContractSignTypeEnum(int code, String description) {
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
    public static ContractSignTypeEnum fromCode(int code) {
        for (ContractSignTypeEnum type : ContractSignTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Any code other than 1 or 2 returns null, so callers must null-check the result.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractSignTypeEnum type : ContractSignTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reverses getDescription with an exact string match, so the renewal label gives 2. A null or
     * unmatched label falls through to -1, which neither constant uses.
     */
    public static int parseDescription(String description) {
        for (ContractSignTypeEnum type : ContractSignTypeEnum.values()) {
            if (Objects.equals(type.getDescription(),description)) {
                return type.getCode();
            }
        }
        return -1;
    }


}
