/*
 * Plain data holder for a clearing request: string codes, sequence numbers, a memo, a URL string
 * and one BigDecimal amount. Nothing is validated or defaulted, so every field is null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

/**
 * Shares field names such as fchannelCode, dicPaypdCode, clearOrderSeqno and orderAmount with
 * CmChannelClear, but the two are unrelated types. Moving data between them needs explicit
 * copying.
 */
public class CmChannelClearDomain {
    /**
     * Kept as a raw String; no URL parsing or format check happens here.
     */
    private String orderShowurl;
    private String fchannelCode;
    private String clearOrderSuitno;
    private String clearOrderCtype;
    private String dicClearCode;
    private String dicClearreqCode;
    private String dicPayType;
    /**
     * clearOrderSeqno and paymentSeqno are separate fields, and nothing here ties one to the
     * other.
     */
    private String clearOrderSeqno;
    private String paymentSeqno;
    private String partnerCode;
    private String fchannelPmodeCode;
    private String dicPaypdCode;
    private String paymentOrderMemo;
    private String ptradpdeCode;
    /**
     * BigDecimal with no scale or sign rule. Compare with compareTo, since equals treats 10.0 and
     * 10.00 as unequal.
     */
    private BigDecimal orderAmount;

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getClearOrderSuitno() {
        return clearOrderSuitno;
    }

    public void setClearOrderSuitno(String clearOrderSuitno) {
        this.clearOrderSuitno = clearOrderSuitno;
    }

    public String getClearOrderCtype() {
        return clearOrderCtype;
    }

    public void setClearOrderCtype(String clearOrderCtype) {
        this.clearOrderCtype = clearOrderCtype;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stores the value as given, so null or a negative amount is accepted.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
