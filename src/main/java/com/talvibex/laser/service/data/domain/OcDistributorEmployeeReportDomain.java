/*
 * Holds one row of per-distributor report totals as a mutable bean: a name, three counts and four
 * money totals. Each getter returns exactly what its setter stored, so every total is null until
 * set and none is computed from the others.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcDistributorEmployeeReportDomain {

    private String distributorName;

    /**
     * Counts are boxed Integer, so an unset count is null, and unboxing it into an int, for
     * example in clinicTotal + 1, throws NullPointerException.
     */
    private Integer clinicTotal;

    private Integer dentistTotal;

    private Integer orderTotal;

    private BigDecimal orderPriceTotal;

    private BigDecimal refundPriceTotal;

    /**
     * Not derived from orderPriceTotal and refundPriceTotal: with 100 ordered and 30 refunded this
     * reads 70 only if a caller set 70.
     */
    private BigDecimal effectivePriceTotal;

    private BigDecimal returningServantPriceTotal;

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getClinicTotal() {
        return clinicTotal;
    }

    public void setClinicTotal(Integer clinicTotal) {
        this.clinicTotal = clinicTotal;
    }

    public Integer getDentistTotal() {
        return dentistTotal;
    }

    public void setDentistTotal(Integer dentistTotal) {
        this.dentistTotal = dentistTotal;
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
