/*
 * Describes one channel clearing entry with its state, codes, memo, sequence and order numbers,
 * creation time and amount, and links it to an OcContractReDomain held inside it. No logic runs
 * here, and every property is null until set.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class CmChannelClearReDomain {

    /**
     * Integer, so an unset state reads as null and unboxing it to int throws NullPointerException.
     */
    private Integer dataState;

    private String dicClearCode;

    private String paymentOrderMemo;

    /**
     * Held by reference: the getter returns the very object given to the setter, so changes made
     * through either side show in both.
     */
    private OcContractReDomain ocContractReDomain;

    private String channelClearSeqno;

    private String businessOrderno;

    /**
     * Mutable Date stored as passed, so later changes to the caller's Date alter this value as
     * well.
     */
    private Date gmtCreate;

    private BigDecimal orderAmount;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getPaymentOrderMemo() {
        return paymentOrderMemo;
    }

    public void setPaymentOrderMemo(String paymentOrderMemo) {
        this.paymentOrderMemo = paymentOrderMemo;
    }

    public OcContractReDomain getOcContractReDomain() {
        return ocContractReDomain;
    }

    public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
        this.ocContractReDomain = ocContractReDomain;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
