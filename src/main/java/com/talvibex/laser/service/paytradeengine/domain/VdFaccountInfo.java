/*
 * Wraps a single BigDecimal amount with a getter and setter; the amount is null until set and is
 * never checked.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class VdFaccountInfo {
    private BigDecimal faccountAmount;

    public BigDecimal getFaccountAmount() {
        return faccountAmount;
    }

    public void setFaccountAmount(BigDecimal faccountAmount) {
        this.faccountAmount = faccountAmount;
    }
}
