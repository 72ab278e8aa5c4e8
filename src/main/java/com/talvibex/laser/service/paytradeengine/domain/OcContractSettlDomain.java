/*
 * Holds one settlement record of six fields with plain getters and setters: a type, balance text,
 * two amounts and two further strings. Five of these names also appear on OcContractPmGoodsDomain,
 * which lacks only contractSettlGmoney.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class OcContractSettlDomain {
    private String contractSettlType;
    /**
     * A String, not a number, so any arithmetic needs an explicit parse by the caller.
     */
    private String contractSettlBlance;
    private BigDecimal contractSettlPmoney;
    /**
     * Stored beside contractSettlPmoney with no sum or check between the two, so values such as
     * 10.00 and 0 are kept as given.
     */
    private BigDecimal contractSettlGmoney;
    private String contractSettlOpemo;
    private String contractSettlOpno;

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }
}
