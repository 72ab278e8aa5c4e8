/*
 * Maps the approval status codes 0 to 3 to constants with Chinese labels; both lookups scan
 * values() in declaration order. Unlike most code enums in this package, the codes here start at
 * 0, so the created state uses a value that an int field holds by default.
 */
package com.talvibex.laser.service.potential.enums;

/**
 * 审批状态枚举
 */
public enum ContractDepositShareStatusEnum {

    /**
     * 0- 已创建
     */
    CREATE(0, "已创建"),

    /**
     * 1- 审批中
     */
    APPROVING(1, "审批中"),

    /**
     * 2- 审批完成
     */
    APPROVIED(2, "审批完成"),

    /**
     * 3- 审批驳回
     */
    APPROVIE_REJECT(3, "审批驳回"),
    ;

    ContractDepositShareStatusEnum(int code, String description) {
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
    public static ContractDepositShareStatusEnum fromCode(int code) {
        for (ContractDepositShareStatusEnum type : ContractDepositShareStatusEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // An unknown code such as 4 or -1 returns null. Note that 0 does match: fromCode(0)
        // returns CREATE, so an unset int field reads as the created state instead of as invalid.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractDepositShareStatusEnum type : ContractDepositShareStatusEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        // True only for 0 to 3, the same set of codes fromCode resolves.
        return false;
    }

}
