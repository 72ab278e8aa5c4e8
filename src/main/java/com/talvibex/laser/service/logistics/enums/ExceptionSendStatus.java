/*
 * Defines the courier shipment exception statuses, each pairing a string code with a short name
 * and a longer description. Callers turn an incoming code into its constant with the static
 * lookup, which scans every constant and rejects codes it does not know.
 */
package com.talvibex.laser.service.logistics.enums;

/**
 * @Description 快递发货异常状态枚举
 */
public enum ExceptionSendStatus {
    /**
     * The first four constants use five-digit codes from 10001 to 10004, and each description
     * gives a day threshold.
     */
    NOT_PICKED_UP("10001", "发货未揽收", "发货后未揽收2天"),
    PICKED_UP_NOT_IN_TRANSIT("10002", "揽收未在途", "揽收后未在途1天"),
    IN_TRANSIT_NOT_DELIVERED("10003", "在途未配送", "在途状态未配送3天"),
    DELIVERED_NOT_SIGNED("10004", "配送未签收", "配送后未签收2天"),

    SIGNED("4", "退签", "此快件单已退签"),
    CANCELLED("401", "已销单", "此快件单已销单"),
    REJECTED("14", "拒签", "收件人拒签快件"),
    UNKNOWN("2", "疑难", "快件存在疑难"),
    UNCOLLECTED("201", "超时未签收", "快件长时间派件后未签收"),
    UNUPDATED("202", "超时未更新", "快件长时间没有派件或签收"),
    REJECTED_FLOW("203", "拒收", "收件人发起拒收快递,待发货方确认"),
    ABNORMAL("204", "派件异常", "快件派件时遇到异常情况"),
    UNRECEIVED("205", "柜或驿站超时未取", "快件在快递柜或者驿站长时间未取"),
    NO_CONTACT("206", "无法联系", "无法联系到收件人"),
    OVER_AREA("207", "超区", "超出快递公司的服务区范围"),
    STAY("208", "滞留", "快件滞留在网点，没有派送"),
    DAMAGE("209", "破损", "快件破损"),
    SOLD_OUT("210", "销单", "寄件人申请撤销寄件");

    /**
     * Every constant has a distinct code, so a code matches at most one constant.
     */
    private final String statusValue;
    private final String statusName;
    private final String statusDescription;

    ExceptionSendStatus(String statusValue, String statusName, String statusDescription) {
        this.statusValue = statusValue;
        this.statusName = statusName;
        this.statusDescription = statusDescription;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * Reuses the instance getter's name but takes a code and scans values() in declaration order,
     * so "401" returns CANCELLED. An unmatched code throws IllegalArgumentException, and a null
     * code throws NullPointerException because equals is called on it.
     */
    public static ExceptionSendStatus getStatusValue(String statusValue) {
        for (ExceptionSendStatus status : values()) {
            if (statusValue.equals(status.getStatusValue())) {
                return status;
            }
        }
        throw new IllegalArgumentException("无效的状态值: " + statusValue);
    }
}
