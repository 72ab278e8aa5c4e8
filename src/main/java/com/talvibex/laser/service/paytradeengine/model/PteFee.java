/*
 * Holds an int and two BigDecimal values with plain getters and setters and no calculation.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;

public class PteFee {
    /**
     * Primitive int, so a new instance reports 0 rather than null and the field can never be
     * unset.
     */
    private int feeType;
    private BigDecimal feeValue;
    private BigDecimal maxValue;

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public BigDecimal getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(BigDecimal feeValue) {
        this.feeValue = feeValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }
}
