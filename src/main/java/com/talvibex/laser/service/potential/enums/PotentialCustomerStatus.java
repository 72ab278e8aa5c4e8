/*
 * Maps potential-customer status codes to constants, each with a Chinese label and the customer
 * level it belongs to. Level-one statuses use codes 1 to 7 and level-two statuses use codes 21 to
 * 25, so the two sets never overlap. The label alone cannot identify a status, because the
 * converted and closed labels appear once under each level. Lookups work by scanning values():
 * fromCode by code, getStatusesByLevel by level, and checkLevelAndCode by level and code together.
 */
package com.talvibex.laser.service.potential.enums;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 潜客状态枚举
 *
 */
public enum PotentialCustomerStatus {

    /**
     * 1- 待创建两方合同
     */
    PENDING_CREATE_CONTRACT(1, "待创建两方合同", PotentialLevel.LEVEL_ONE),

    /**
     * 2- 待设置合同保证金
     */
    PENDING_SET_CONTRACT_DEPOSIT(2, "待设置合同保证金", PotentialLevel.LEVEL_ONE),

    /**
     * 3- 待缴纳合同保证金
     */
    PENDING_PAY_CONTRACT_DEPOSIT(3, "待缴纳合同保证金", PotentialLevel.LEVEL_ONE),

    /**
     * 4- 待合同签约
     */
    PENDING_CONTRACT_SIGNING(4, "待合同签约", PotentialLevel.LEVEL_ONE),

    /**
     * 5-待ERP审批
     */
    PENDING_ERP_APPROVAL(5, "待ERP审批", PotentialLevel.LEVEL_ONE),

    /**
     * 6-已转化
     */
    CONVERTED(6, "已转化", PotentialLevel.LEVEL_ONE),

    /**
     * 7- 关闭
     */
    CLOSED(7, "关闭", PotentialLevel.LEVEL_ONE),

    /**
     * 21-待设置招商意向金
     */
    PENDING_SET_INTENT_DEPOSIT(21, "待设置招商意向金", PotentialLevel.LEVEL_TWO),

    /**
     * 22-待缴纳招商意向金
     */
    PENDING_PAY_INTENT_DEPOSIT(22, "待缴纳招商意向金", PotentialLevel.LEVEL_TWO),

    /**
     * 23-待转化
     */
    PENDING_CONVERSION(23, "待转化", PotentialLevel.LEVEL_TWO),


    /**
     * 24-已转化（二级客户转化）
     */
    CONVERTED_SECONDARY(24, "已转化", PotentialLevel.LEVEL_TWO),

    /**
     * 25-关闭（二级客户关闭）
     */
    CLOSED_SECONDARY(25, "关闭", PotentialLevel.LEVEL_TWO),


    /**
     * This semicolon ends the constant list so the constructor and fields can follow.
     */
    ;


    /**
     * Stores the level alongside the code, which lets the level-based queries below filter without
     * a separate table.
     */
    PotentialCustomerStatus(int code, String description, PotentialLevel potentialLevel) {
        this.code = code;
        this.description = description;
        this.potentialLevel = potentialLevel;
    }

    /**
     * 潜客状态编码
     */
    private final int code;
    /**
     * 潜客状态描述
     */
    private final String description;
    /**
     * 潜客等级
     */
    private final PotentialLevel potentialLevel;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public PotentialLevel getPotentialLevel() {
        return potentialLevel;
    }

    /**
     * Unlike the other code lookups in this package, an unknown code does not return null here.
     */
    public static PotentialCustomerStatus fromCode(int code) {
        for (PotentialCustomerStatus status : values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        // A code such as 8 or 20 falls in the gap between the two levels' ranges and throws
        // IllegalArgumentException with the code in its message.
        throw new IllegalArgumentException("Unknown code: " + code);
    }

    /**
     * 根据潜客等级获取该等级下的状态列表
     *
     * @param level 潜客等级
     * @return 该等级下的状态列表
     */
    public static List<PotentialCustomerStatus> getStatusesByLevel(PotentialLevel level) {
        // A new list is built on each call and kept in declaration order, so callers may change it
        // freely. For LEVEL_TWO it holds five statuses, codes 21 to 25.
        List<PotentialCustomerStatus> statuses = Lists.newArrayList();
        for (PotentialCustomerStatus status : PotentialCustomerStatus.values()) {
            // Levels are compared with ==, that is by reference.
            if (status.getPotentialLevel() == level) {
                statuses.add(status);
            }
        }
        return statuses;
    }

    /**
     * 验证状态编码在对应等级下是否存在
     *
     * @param level 潜客等级
     * @param code 状态编码
     * @return 存在则返回true，否则返回false
     */
    public static boolean checkLevelAndCode(PotentialLevel level, int code) {
        for (PotentialCustomerStatus status : values()) {
            // Both the level and the code must match the same constant. For example, (LEVEL_ONE,
            // 7) is true, but (LEVEL_TWO, 3) is false even though 3 is a valid level-one code.
            if (status.getPotentialLevel() == level && status.getCode() == code) {
                return true;
            }
        }
        return false;
    }

}
