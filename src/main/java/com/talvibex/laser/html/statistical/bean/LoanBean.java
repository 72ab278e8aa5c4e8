/*
 * Holds loan amounts for one entry identified by otherCode and otherName. The amount is split into
 * the two loan kinds named in the field comments, with a separate total. Only getters and setters
 * are present, so all figures are supplied from outside.
 */
package com.talvibex.laser.html.statistical.bean;

import java.math.BigDecimal;

public class LoanBean {

    private  String  otherCode;

    private  String   otherName;

    /**
     * BigDecimal keeps money exact, but the field is null until set.
     */
    private BigDecimal providentFundAmount;//公积金贷款

    private BigDecimal shangDynastyAmount;//商代贷款

    /**
     * Not computed from the two loan parts; a caller that sets the parts must set this total too,
     * or it stays null or stale.
     */
    private BigDecimal totalLoanAmount;//贷款总额

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public BigDecimal getProvidentFundAmount() {
        return providentFundAmount;
    }

    public void setProvidentFundAmount(BigDecimal providentFundAmount) {
        this.providentFundAmount = providentFundAmount;
    }

    public BigDecimal getShangDynastyAmount() {
        return shangDynastyAmount;
    }

    public void setShangDynastyAmount(BigDecimal shangDynastyAmount) {
        this.shangDynastyAmount = shangDynastyAmount;
    }

    public BigDecimal getTotalLoanAmount() {
        return totalLoanAmount;
    }

    /**
     * Overwrites the total without checking it against the two parts.
     */
    public void setTotalLoanAmount(BigDecimal totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }
}
