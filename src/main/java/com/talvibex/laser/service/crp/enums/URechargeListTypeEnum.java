/*
 * Lists six record types for quota (额度) entries, each pairing a string code "1" to "6" with a
 * Chinese label: new quota, quota change, order withholding, withholding repayment, order cancel
 * and order return.
 */
package com.talvibex.laser.service.crp.enums;

public enum URechargeListTypeEnum {
    
    // 增加记录类型
    
    ADD("1","额度新增"),
    UPDATE("2","额度变更"),
    ORDER_WITHHOLDING("3","订单预扣"),
    ORDER_PAYMENT_COLLECTION("4","预扣回款"),
    ORDER_CANCEL("5","订单取消"),
    ORDER_RETURN("6","订单退货")
    ;

    private final String code;
    private final String value;

    URechargeListTypeEnum(String code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns the stored string, for example "3" for ORDER_WITHHOLDING, not the ordinal.
     */
    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
