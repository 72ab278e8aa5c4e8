/*
 * Lists contract lifecycle states with two-digit codes and labels, and resolves or validates a
 * code by scanning values().
 */
package com.talvibex.laser.service.potential.enums;

public enum OpContractStatusEnum {
    PENDING_APPROVAL(10, "待审批"),
    PENDING_ADJUSTMENT(11, "待调整"),
    PAID_DEPOSIT_MANUALLY(12, "已经缴纳合同保证金(人工)"),
    PENDING_CREATE_DEPOSIT(20, "待创建合同保证金"),
    PENDING_PAYMENT_DEPOSIT(30, "待缴纳合同保证金"),
    PENDING_PUSH(40, "待推送"),
    PENDING_SIGNING(50, "待签约"),
    LIVE(60, "生效中"),
    EXPIRED(90, "已到期"),
    TERMINATED(99, "已终止");

    /**
     * Codes are not contiguous: 10 to 12, then steps of ten up to 60, then 90 and 99.
     */
    private final int code;
    private final String description;

    OpContractStatusEnum(int code, String description) {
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
    public static OpContractStatusEnum fromCode(int code) {
        for (OpContractStatusEnum type : OpContractStatusEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // A gap value such as 13 or 70 is not a state, so fromCode returns null for it and check
        // returns false.
        return null; // 未找到匹配项
    }

    // 检查给定的code是否存在
    public static boolean check(int code) {
        for (OpContractStatusEnum type : OpContractStatusEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false; // 未找到匹配项
    }
}
