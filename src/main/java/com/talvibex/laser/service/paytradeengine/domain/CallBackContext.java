/*
 * Carries a payment type code and a cash amount. Compare amounts with compareTo, because
 * BigDecimal equals also checks scale.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class CallBackContext {
    private String paymentType;
    private BigDecimal cashAmount;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }
}
