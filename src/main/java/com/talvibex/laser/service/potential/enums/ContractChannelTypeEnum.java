/*
 * Maps the contract channel codes 1 to 4 to constants with Chinese labels. Three linear scans over
 * values() give the lookups: fromCode returns the constant for a code, check says whether a code
 * exists, and parseDescription returns the code for an exact label. The constructor comes before
 * the field declarations, which Java allows because it only assigns the final fields and never
 * reads them.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Objects;

/**
 * 合同渠道（合同相关渠道类型枚举）
 */
public enum ContractChannelTypeEnum {

    /**
     * 1- 零售
     */
    RETAIL(1, "零售"),

    /**
     * 2- 家装
     */
    HOME_DECORATION(2, "家装"),

    /**
     * 3- 工程
     */
    ENGINEERING(3, "工程"),

    /**
     * 4- 三方协议
     */
    TRIPARTITE(4, "三方协议"),

    /**
     * This semicolon closes the constant list; Java needs it before the constructor and fields can
     * follow.
     */
    ;

    ContractChannelTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 渠道类型编码
     */
    private final int code;

    /**
     * 渠道类型描述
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
     * @param code 渠道类型编码
     * @return 对应的枚举值，如果不存在则返回null
     */
    public static ContractChannelTypeEnum fromCode(int code) {
        for (ContractChannelTypeEnum type : ContractChannelTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // A code with no match, such as 0 or 5, gives null rather than an exception, so callers
        // must null-check.
        return null;
    }

    /**
     * 验证渠道类型编码是否有效
     *
     * @param code 渠道类型编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractChannelTypeEnum type : ContractChannelTypeEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // check(code) is true exactly when fromCode(code) would return a non-null constant.
        return false;
    }

    /**
     * 根据描述获取对应的 code
     *
     * @param description 描述
     * @return 对应的 code，如果描述不匹配则返回-1
     */
    public static int parseDescription(String description) {
        for (ContractChannelTypeEnum type : ContractChannelTypeEnum.values()) {
            if (Objects.equals(type.getDescription(), description)) {
                return type.getCode();
            }
        }
        // Every code here is positive, so -1 cannot clash with a real code. The match is exact and
        // case-sensitive; a null or unknown label returns -1.
        return -1;
    }

}
