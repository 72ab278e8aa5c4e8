/*
 * Maps the ways a potential customer record is created, codes 1 to 3, to constants with Chinese
 * labels. The three ways are a normal creation, an upgrade from a secondary customer and a
 * downgrade from a primary customer. fromCode and check look up codes by scanning values() in
 * declaration order.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 潜客新建类型枚举
 *
 */
public enum PotentialCreateType {

    /**
     * 1-普通新建
     */
    NORMAL_CREATE(1, "普通新建"),

    /**
     * 2-二级客户升级
     */
    UPGRADE_FROM_SECONDARY(2, "二级客户升级"),

    /**
     * 3-一级客户降级
     */
    DOWNGRADE_FROM_PRIMARY(3, "一级客户降级");

    PotentialCreateType(int code, String description) {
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
    public static PotentialCreateType fromCode(int code) {
        for (PotentialCreateType type : PotentialCreateType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Codes other than 1, 2 or 3 return null; for example, fromCode(0) returns null rather
        // than NORMAL_CREATE.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (PotentialCreateType potentialCreateType : PotentialCreateType.values()) {
            if (potentialCreateType.getCode() == code) {
                return true;
            }
        }
        // True only for 1 to 3, the same codes fromCode resolves to a non-null constant.
        return false;
    }
}
