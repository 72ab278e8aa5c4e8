/*
 * Carries one report row keyed by a type, a name and a clinic, with an order count and four
 * BigDecimal money totals. It has the same four totals as OcClinicReportDomain but no city or
 * dentist count, and shares no base class with it, so the two cannot be swapped.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcDentalReportDomain {

    /**
     * A free String; no set of allowed values is enforced here.
     */
    private String type;

    private String name;

    private String clinic;

    /**
     * Boxed Integer, null until set; unboxing it unset throws NullPointerException.
     */
    private Integer orderTotal;

    private BigDecimal orderPriceTotal;

    private BigDecimal refundPriceTotal;

    /**
     * Not computed from the order and refund totals; it returns exactly what was set.
     */
    private BigDecimal effectivePriceTotal;

    private BigDecimal returningServantPriceTotal;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClinic() {
        return clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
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
