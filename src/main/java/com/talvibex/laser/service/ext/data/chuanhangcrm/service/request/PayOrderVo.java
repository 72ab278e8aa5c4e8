/*
 * Holds one payment result as sixteen fields filled through a single all-arguments constructor,
 * with accessors, equals, hashCode and toString generated by Lombok's @Data. Only the signatrue
 * accessors are written by hand, so Lombok leaves those two out.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class PayOrderVo {

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    /**
     * Fifteen of the parameters are Strings given in field order, so swapping two of them still
     * compiles. Only payAmount is kept apart by its type.
     */
    public PayOrderVo(String orderId,
                      String orderNo,
                      String bankOrderNo,
                      String bankTradeNo,
                      BigDecimal payAmount,
                      String payReturnTime,
                      String payTime,
                      String payStatus,
                      String paySource,
                      String payBankName,
                      String payBankCode,
                      String busParterNo,
                      String payNo,
                      String payReason,
                      String payReturnMsg,
                      String signatrue) {
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.bankOrderNo = bankOrderNo;
        this.bankTradeNo = bankTradeNo;
        this.payAmount = payAmount;
        this.payReturnTime = payReturnTime;
        this.payTime = payTime;
        this.payStatus = payStatus;
        this.paySource = paySource;
        this.payBankName = payBankName;
        this.payBankCode = payBankCode;
        this.busParterNo = busParterNo;
        this.payNo = payNo;
        this.payReason = payReason;
        this.payReturnMsg = payReturnMsg;
        this.signatrue = signatrue;
    }

    private String orderId;

    private String orderNo;

    private String bankOrderNo;

    private String bankTradeNo;

    /**
     * The generated equals compares this field with BigDecimal.equals, which counts scale, so 1.0
     * and 1.00 make two objects unequal.
     */
    private BigDecimal payAmount;

    private String payReturnTime;

    private String payTime;

    private String payStatus;

    private String paySource;

    // 支付银行名称
    private String payBankName;

    // 支付渠道
    private String payBankCode;

    private String busParterNo;

    private String payNo;

    private String payReason;

    private String payReturnMsg;

    private String signatrue;

}
