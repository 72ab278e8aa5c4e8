/*
 * Outcome of a check on whether a user can claim from a promotion, running from activity error
 * through ineligible, claimable, claim-again, already claimed and sold out. Each state carries an
 * integer code from 0 to 5 and a Chinese label.
 */
package com.talvibex.laser.service.pm.enums;

/**
 * 预决策状态枚举
 */
public enum PreDecisionStateEnum {

    /**
     * 活动异常
     */
    PROMOTION_ERROR(0, "活动异常"),

    /**
     * 不符合领取条件
     */
    RECEIVE_UNQUALIFIED(1, "用户不符合资格"),

    /**
     * 可领取
     */
    RECEIVE_AWAIT(2, "待领取"),

    /**
     * 可继续领取
     */
    RECEIVE_CONTINUE(3, "继续领取"),

    /**
     * 已领完
     */
    RECEIVE_FINISHED(4, "已领完"),

    /**
     * 已抢光
     */
    RECEIVE_RUN_OUT(5, "已抢光");


    PreDecisionStateEnum(Integer stateCode, String stateDesc){
        this.stateCode = stateCode;
        this.stateDesc = stateDesc;
    }

    /**
     * This is a boxed Integer, so compare codes with equals or intValue rather than ==.
     */
    Integer stateCode;
    String stateDesc;


    public Integer getStateCode() {
        return stateCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }

}
