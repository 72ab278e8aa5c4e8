/*
 * Extends OcContractDomain with two BigDecimal amounts, contractOremoney and cashback, both stored
 * as given and null until set.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcContractReDomain extends OcContractDomain {

    private BigDecimal contractOremoney;

    /**
     * Not derived from the inherited money fields; nothing here checks its sign or size.
     */
    private BigDecimal cashback;


    public BigDecimal getContractOremoney() {
        return contractOremoney;
    }

    public void setContractOremoney(BigDecimal contractOremoney) {
        this.contractOremoney = contractOremoney;
    }

    public BigDecimal getCashback() {
        return cashback;
    }

    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }
}
