/*
 * Lists order states, each pairing a numeric code with a display label.
 */
package com.talvibex.laser.service.crms.enums;

/**
 * @desc 订单状态枚举类
 **/
public enum OrderStateEnums {


    //审核中
    IN_AUDIT(0,"审核中"),
    //审核失败
    AUDIT_FAILURE(1,"审核失败"),
    //待还货 -> 待处理
    SEND_OUT_GOODS(2,"待还货 > 待处理"),
    //已还货 -> 已处理
    DELIVERED(3,"已还货 > 已处理"),
    //已逾期
    BE_OVERDUE(4,"已逾期"),
    //订单关闭
    ORDER_CLOSED(5,"订单关闭"),
    //续借审核中
    RENEW_IN_AUDIT(6,"续借审核中"),
    //取消审核中
    CANCEL(7,"取消审核中"),
    //还货审批中
    RETURN(8,"还货审批中");

    /**
     * Each code equals its constant's ordinal, 0 for IN_AUDIT up to 8 for RETURN, but nothing
     * enforces that.
     */
    private final Integer code;

    private final String value;

    private OrderStateEnums(Integer code, String value){
        this.code = code;
        this.value = value;
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
