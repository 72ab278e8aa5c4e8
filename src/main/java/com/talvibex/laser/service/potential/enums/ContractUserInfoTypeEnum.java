/*
 * Maps the four kinds of signing party, codes 1 to 4, to constants with Chinese labels. The codes
 * combine two attributes: 1 and 2 are potential customers and 3 and 4 are customers, while odd
 * codes are level one and even codes are level two. fromCode, check and parseDescription give
 * lookup by code, validation, and lookup from label back to code, each by scanning values() in
 * declaration order.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 * 老板签约信息类型枚举
 */
public enum ContractUserInfoTypeEnum {
    /**
     *  1 -一级潜客
     */

    LEVEL_ONE_POTENTIAL(1,"一级潜客"),
    /**
     * 2-二级潜客
     */
    LEVEL_TWO_POTENTIAL(2,"二级潜客"),
    /**
     * 3-一级客户
     */
    LEVEL_ONE_CUSTOMER(3,"一级客户"),
    /**
     * 4-二级客户
     */
    LEVEL_TWO_CUSTOMER(4,"二级客户"),
    /**
     * This semicolon ends the constant list so the constructor and fields can follow in the enum
     * body.
     */
    ;
    ContractUserInfoTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 老板签约信息枚举类编码
     */
    private final int code;

    /**
     * 老板签约信息状态描述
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
     * @param code 老板签约信息枚举类编码
     * @return 对应的枚举值，如果不存在则返回null
     */
    public static ContractUserInfoTypeEnum fromCode(int code) {
        for (ContractUserInfoTypeEnum type : ContractUserInfoTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // An unknown code, such as 0 or 5, returns null; the result must be checked before calling
        // getDescription on it.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 老板签约信息枚举类编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractUserInfoTypeEnum type : ContractUserInfoTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // The loop returns true on the first match. Since the codes 1 to 4 are distinct, this
        // matches exactly the codes fromCode resolves.
        return false;
    }
    /**
     * 根据描述获取对应的 code
     *
     * @param description 描述
     * @return 对应的 code，如果描述不匹配则返回-1
     */
    public static int parseDescription(String description) {
        for (ContractUserInfoTypeEnum type : ContractUserInfoTypeEnum.values()) {
            if (Objects.equals(type.getDescription(),description)) {
                return type.getCode();
            }
        }
        // -1 is never a valid code here, so it reliably means no label matched. Matching is exact,
        // so a label with extra spaces also returns -1, as does null.
        return -1;
    }
}
