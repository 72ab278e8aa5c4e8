package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

/**
 * A fund change as the data bridge's U9 invoice sync reads and updates it: the amount, the invoiced fee and what is
 * left (balanceFee2), the invoice number (orderCurrency) and the U9 document number (fundType) it writes back.
 */
public class PteBalancelistOpReDomain extends PteBalancelistOpDomain {

    private BigDecimal balanceAmount;
    private BigDecimal balanceFee;
    private BigDecimal balanceFee2;
    private String orderCurrency;
    private String fundType;

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(BigDecimal balanceFee) {
        this.balanceFee = balanceFee;
    }

    public BigDecimal getBalanceFee2() {
        return balanceFee2;
    }

    public void setBalanceFee2(BigDecimal balanceFee2) {
        this.balanceFee2 = balanceFee2;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }
}
