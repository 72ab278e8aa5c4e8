/*
 * Lists shipment exception kinds, each with a string code, a short name and a longer description.
 * The 1000x codes are stalled-state timeouts assigned by the shipment check; the lower codes are
 * courier-reported conditions. The static lookup turns a stored code back into its constant.
 */
package com.talvibex.laser.service.sendgoods.enumc;

public enum ExceptionSendStatus {

    // 包裹际状态-- 发货后，2天内未揽收
    NOT_PICKED_UP("10001", "发货2天尚未揽收", "发货后未揽收2天"),
    // 包裹际状态-- 揽收后，1天内未在途
    PICKED_UP_NOT_IN_TRANSIT("10002", "揽收1天尚未在途", "揽收后未在途1天"),
    // 包裹际状态-- 在途状态，3天内未派件
    IN_TRANSIT_NOT_DELIVERED("10003", "在途3天尚未派件", "在途状态未派件3天"),
    // 包裹际状态-- 派件后，2天内未签收
    DELIVERED_NOT_SIGNED("10004", "派件2天尚未签收", "派件后未签收2天"),
    // 快递收寄状态，退签
    SIGNED("4", "退签", "此快件单已退签"),
    // 快递收寄状态，取消
    CANCELLED("401", "已销单", "此快件单已销单"),
    // 快递收寄状态，收件人拒签
    REJECTED("14", "拒签", "收件人拒签快件"),
    // 快递收寄状态，疑难
    UNKNOWN("2", "疑难", "快件存在疑难"),
    // 快递收寄状态，快件时间未签收
    UNCOLLECTED("201", "超时未签收", "快件时间未签收"),
    // 快递收寄状态，超时未更新
    UNUPDATED("202", "超时未更新", "快件时间没有派件或签收"),
    // 快递收寄状态，拒收
    REJECTED_FLOW("203", "拒收", "收件人发起拒收请求，待发货方确认"),
    // 快递收寄状态，派件异常
    ABNORMAL("204", "派件异常", "快件派件时遇到异常情况"),
    // 快递收寄状态，柜或驿站超时未取
    UNRECEIVED("205", "柜或驿站超时未取", "快件在快递柜或驿站时间未取"),
    // 快递收寄状态，无法联系
    NO_CONTACT("206", "无法联系", "无法联系到收件人"),
    // 快递收寄状态，超区
    OVER_AREA("207", "超区", "超出公司服务区范围"),
    // 快递收寄状态，滞留
    STAY("208", "滞留", "快件滞留在网点，没有派送"),
    // 快递收寄状态，破损
    DAMAGE("209", "破损", "快件破损"),
    // 快递收寄状态，销单
    SOLD_OUT("210", "销单", "寄件人申请撤销寄件");


    /**
     * Code stored in records and logs; all eighteen codes differ, so the lookup below finds at
     * most one match.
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
     * Linear scan over every constant comparing codes exactly, e.g. "10003" gives
     * IN_TRANSIT_NOT_DELIVERED; an unmatched code throws IllegalArgumentException, and a null
     * argument throws NullPointerException because equals is called on it.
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
