/*
 * Defines the order status codes 1 to 6, plus -1 for cancellation, with lookup by numeric code and
 * a test for the two terminal statuses.
 */
package com.talvibex.laser.service.contract.enums;

import java.util.Arrays;

/**
 * ClassName: OrderStatusEnum
 * 订单状态枚举
 */
public enum OrderStatusEnum {
    TO_SUBMIT(1, "待提交"),
    PRICE_APPROVING(2, "价格审批中"),
    TO_PAY(3, "待付款"),
    IN_DELIVER(4, "交付中"),
    CANCEL_APPROVING(5, "订单取消审批中"),
    COMPLETED(6, "已完成"),
    CANCELED(-1, "已取消");
    private final int code;
    private final String desc;


    OrderStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null both for a null code and for a code with no constant: of(7) is null, while
     * of(-1) is CANCELED. The null check must come first because the comparison unboxes code.
     */
    public static OrderStatusEnum of(Integer code) {
        if (code == null) return null;
        return Arrays.stream(values())
                .filter(e -> e.code == code)
                .findFirst()
                .orElse(null);
    }

    /**
     * Turns an unknown or null code into an empty string instead of null.
     */
    public static String getDescByCode(Integer code) {
        OrderStatusEnum status = OrderStatusEnum.of(code);
        return status != null ? status.getDesc() : "";
    }

    public boolean isFinalStatus() {
        return this == COMPLETED || this == CANCELED;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
