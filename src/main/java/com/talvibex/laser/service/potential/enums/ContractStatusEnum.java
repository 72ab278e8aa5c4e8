/*
 * Maps the contract lifecycle status codes to constants with Chinese labels. Codes 1 to 10 cover
 * stages from pending approval to deposit-refund outcomes, and 0, -1 and -2 mark the expired,
 * terminated and closed end states. Besides lookup by code and validation, two helpers join codes
 * into comma-separated strings. Declaration order is not numeric order, and the join helpers keep
 * declaration order.
 */
package com.talvibex.laser.service.potential.enums;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * 合同状态枚举
 *
 */
public enum ContractStatusEnum {

    /**
     * 1- 待审批
     */
    PENDING_APPROVAL(1, "待审批"),

    /**
     * 2- 待调整
     */
    PENDING_ADJUSTMENT(2, "待调整"),

    /**
     * 3- 待创建合同保证金
     */
    PENDING_CREATE_DEPOSIT(3, "待创建合同保证金"),

    /**
     * 4- 待缴纳合同保证金
     */
    PENDING_PAYMENT_DEPOSIT(4, "待缴纳合同保证金"),

    /**
     * 5- 待推送
     */
    PENDING_PUSH(5, "待推送"),

    /**
     * 6- 待签约
     */
    PENDING_SIGNING(6, "待签约"),

    /**
     * 7- 生效中
     */
    LIVE(7, "生效中"),

    /**
     * 8- 保证金退还中
     */
    DEPOSIT_REFUNDING(8, "保证金退还中"),


    /**
     * 9- 保证金已退还
     */
    DEPOSIT_REFUNDED(9, "保证金已退还"),

    /**
     * 10- 保证金退还驳回
     */
    DEPOSIT_REFUND_REJECTED(10, "保证金退还驳回"),


    /**
     * 0- 已到期
     */
    EXPIRED(0, "已到期"),

    /**
     * -1- 已终止
     */
    TERMINATED(-1, "已终止"),

    /**
     * -2- 已关闭
     */
    CLOSED(-2, "已关闭"),

    ;

    ContractStatusEnum(int code, String description) {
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
    public static ContractStatusEnum fromCode(int code) {
        for (ContractStatusEnum type : ContractStatusEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        // Because 0, -1 and -2 are real codes here, these values do not signal "missing"; only
        // null from this method means an unknown code, such as 11 or -3.
        return null;
    }

    /**
     * 验证编码是否有效
     *
     * @param code 状态编码
     * @return 如果编码有效则返回true，否则返回false
     */
    public static boolean check(int code) {
        for (ContractStatusEnum type : ContractStatusEnum.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }


    /**
     * 合同状态code值
     *
     * @return 逗号分隔的状态编码
     */
    public static String getStatusValues(ContractStatusEnum... statuses) {
        // Joins the codes of the given constants in argument order, with no spaces and duplicates
        // kept. For example, (LIVE, CLOSED) gives "7,-2", and an empty argument list gives "".
        return Arrays.stream(statuses)
                .map(e -> String.valueOf(e.getCode()))
                .collect(Collectors.joining(","));
    }

    public static String getStatusValuesAll() {
        // Uses declaration order, not numeric order, so the result is
        // "1,2,3,4,5,6,7,8,9,10,0,-1,-2".
        return Arrays.stream(ContractStatusEnum.values())
                .map(e -> String.valueOf(e.getCode()))
                .collect(Collectors.joining(","));
    }

}
