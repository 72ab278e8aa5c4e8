/*
 * Carries one report row: a clinic and city label, a dentist count, an order count, and four
 * BigDecimal money totals. The class only stores what callers set; it computes none of the totals
 * and does not relate them to each other.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcClinicReportDomain {

    private String clinic;

    /**
     * A Long while the order count is an Integer, so the two counts do not convert into each other
     * without a cast or conversion.
     */
    private Long dentistsTotal;

    private String city;

    private Integer orderTotal;

    /**
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal, while compareTo treats
     * them as equal.
     */
    private BigDecimal orderPriceTotal;

    private BigDecimal refundPriceTotal;

    /**
     * Not derived from the order and refund totals here; whatever the caller sets is returned
     * unchanged.
     */
    private BigDecimal effectivePriceTotal;

    private BigDecimal returningServantPriceTotal;

    public String getClinic() {
        return clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public Long getDentistsTotal() {
        return dentistsTotal;
    }

    public void setDentistsTotal(Long dentistsTotal) {
        this.dentistsTotal = dentistsTotal;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Integer orderTotal) {
        this.orderTotal = orderTotal;
    }

    public BigDecimal getOrderPriceTotal() {
        return orderPriceTotal;
    }

    public void setOrderPriceTotal(BigDecimal orderPriceTotal) {
        this.orderPriceTotal = orderPriceTotal;
    }

    public BigDecimal getRefundPriceTotal() {
        return refundPriceTotal;
    }

    public void setRefundPriceTotal(BigDecimal refundPriceTotal) {
        this.refundPriceTotal = refundPriceTotal;
    }

    public BigDecimal getEffectivePriceTotal() {
        return effectivePriceTotal;
    }

    public void setEffectivePriceTotal(BigDecimal effectivePriceTotal) {
        this.effectivePriceTotal = effectivePriceTotal;
    }

    public BigDecimal getReturningServantPriceTotal() {
        return returningServantPriceTotal;
    }

    public void setReturningServantPriceTotal(BigDecimal returningServantPriceTotal) {
        this.returningServantPriceTotal = returningServantPriceTotal;
    }
}
