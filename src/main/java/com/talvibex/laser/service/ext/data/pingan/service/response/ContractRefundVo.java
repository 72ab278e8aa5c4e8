/*
 * Holds the three values of a contract refund (the payment serial number, the refund number and
 * the refund amount) as plain mutable fields, each read and written through its own getter and
 * setter with no checks.
 */
package com.talvibex.laser.service.ext.data.pingan.service.response;

import java.math.BigDecimal;

/**
 * @功能说明:合同退款参数
 */
public class ContractRefundVo {
    /**
     * 平安支付流水号
     */
    private String billNo;
    /**
     * 退款号
     */
    private  String RefPayNo;
    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRefPayNo() {
        return RefPayNo;
    }

    public void setRefPayNo(String refPayNo) {
        // The field name differs from the parameter only in case, so this plain assignment writes
        // the field.
        RefPayNo = refPayNo;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }
}
