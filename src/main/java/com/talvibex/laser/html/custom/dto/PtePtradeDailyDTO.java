/*
 * Mutable holder for one row of trade figures, pairing a merchant and a payment channel with
 * amounts, counts, a rate and a date. It has only a no-arg constructor and getter/setter pairs,
 * with no validation or computation, so every value comes back exactly as the caller stored it.
 */
package com.talvibex.laser.html.custom.dto;

import java.math.BigDecimal;

/**
 * 交易每日统计
 */
public class PtePtradeDailyDTO {

    private String merchantName;
    private String merchantCode;
    /**
     * Amounts are BigDecimal so decimal values stay exact; nothing here sets a scale or rounding
     * mode, so that is left to whoever fills the object.
     */
    private BigDecimal ptradeAmount;
    private BigDecimal ptradePayAmount;
    /**
     * Counts are boxed Integer, so an unset count reads as null rather than 0, and unboxing it in
     * arithmetic would throw NullPointerException.
     */
    private Integer ptradeCount;
    private Integer ptradePayCount;
    private String fchannelName;
    private BigDecimal fchannelFee;
    private String fchannelCode;
    private BigDecimal fchannelCharges;
    /**
     * The rate is kept as a String, not a number, so it holds whatever formatting its producer
     * applied and must be parsed before any calculation.
     */
    private String paymentRate;
    /**
     * The date is also a String with no format enforced here, so sorting or comparing these rows
     * depends on the producer's format.
     */
    private String ptradeDate;

    /**
     * Every field starts as null, which lets frameworks create the object first and then fill it
     * through the setters.
     */
    public PtePtradeDailyDTO() {
    }


    public String getPtradeDate() {
        return ptradeDate;
    }

    public void setPtradeDate(String ptradeDate) {
        this.ptradeDate = ptradeDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public BigDecimal getPtradePayAmount() {
        return ptradePayAmount;
    }

    public void setPtradePayAmount(BigDecimal ptradePayAmount) {
        this.ptradePayAmount = ptradePayAmount;
    }

    public Integer getPtradePayCount() {
        return ptradePayCount;
    }

    public BigDecimal getPtradeAmount() {
        return ptradeAmount;
    }

    public void setPtradeAmount(BigDecimal ptradeAmount) {
        this.ptradeAmount = ptradeAmount;
    }

    public Integer getPtradeCount() {
        return ptradeCount;
    }

    public void setPtradeCount(Integer ptradeCount) {
        this.ptradeCount = ptradeCount;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public BigDecimal getFchannelFee() {
        return fchannelFee;
    }

    public void setFchannelFee(BigDecimal fchannelFee) {
        this.fchannelFee = fchannelFee;
    }

    public BigDecimal getFchannelCharges() {
        return fchannelCharges;
    }

    public void setFchannelCharges(BigDecimal fchannelCharges) {
        this.fchannelCharges = fchannelCharges;
    }

    public String getPaymentRate() {
        return paymentRate;
    }

    public void setPaymentRate(String paymentRate) {
        this.paymentRate = paymentRate;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    /**
     * The setter is placed apart from its getter, but member order has no effect on behavior.
     */
    public void setPtradePayCount(Integer ptradePayCount) {
        this.ptradePayCount = ptradePayCount;
    }
}
