/*
 * Carries one record of values between callers as a plain mutable bean whose getters and setters
 * read and write private fields directly, with no checks or derived values. All fields are object
 * types and start null. The sign fields are strings kept apart from the BigDecimal amounts they
 * sit beside, and nothing here applies a sign to an amount, so combining them is left to the code
 * that reads them.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSalesRateSumList {

    private Integer salesRateSumListId;

    private String salesRateSumListCode;

    /**
     * salesSumCode and salesSumListCode are plain strings; no link to any other object is checked
     * or resolved here.
     */
    private String salesSumCode;

    private String salesSumListCode;

    private String discType;

    /**
     * Held as a String apart from discAmt; the getter returns discAmt exactly as stored, whatever
     * this field holds.
     */
    private String discAmtSign;

    /**
     * BigDecimal keeps its scale, so equals sees 2.0 and 2.00 as different; compareTo compares the
     * numeric value only.
     */
    private BigDecimal discAmt;

    private String discTaxType;

    private String discTaxSign;

    /**
     * Stored as given, with no rounding or range check, and independent of discTaxType and
     * discTaxSign.
     */
    private BigDecimal discTax;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Boxed Integer; unboxing it while still null throws NullPointerException.
     */
    private Integer dataState;

    /**
     * Neither timestamp is set automatically; both stay null until a caller assigns them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    public Integer getSalesRateSumListId() {
        return salesRateSumListId;
    }

    public void setSalesRateSumListId(Integer salesRateSumListId) {
        this.salesRateSumListId = salesRateSumListId;
    }

    public String getSalesRateSumListCode() {
        return salesRateSumListCode;
    }

    public void setSalesRateSumListCode(String salesRateSumListCode) {
        this.salesRateSumListCode = salesRateSumListCode;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public String getSalesSumListCode() {
        return salesSumListCode;
    }

    public void setSalesSumListCode(String salesSumListCode) {
        this.salesSumListCode = salesSumListCode;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getDiscAmtSign() {
        return discAmtSign;
    }

    public void setDiscAmtSign(String discAmtSign) {
        this.discAmtSign = discAmtSign;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getDiscTaxType() {
        return discTaxType;
    }

    public void setDiscTaxType(String discTaxType) {
        this.discTaxType = discTaxType;
    }

    public String getDiscTaxSign() {
        return discTaxSign;
    }

    public void setDiscTaxSign(String discTaxSign) {
        this.discTaxSign = discTaxSign;
    }

    public BigDecimal getDiscTax() {
        return discTax;
    }

    public void setDiscTax(BigDecimal discTax) {
        this.discTax = discTax;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
