/*
 * Holds fifteen properties: a date kept as a string, three BigDecimal amounts, two Integer counts,
 * merchant and fchannel codes, scope, id, state and timestamps. Each is a plain getter and setter
 * with no validation or arithmetic, so no total or count is derived here and every field starts
 * null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtradeDailyDomain {
    /**
     * ptradeDailyId is null until set, and unboxing it to int then throws NullPointerException.
     */
    private Integer ptradeDailyId;
    private String tenantCode;
    private String dataScope;
    /**
     * ptradeDate is a String, so no date parsing or format check happens here, and compareTo
     * orders values as text rather than as dates.
     */
    private String ptradeDate;
    private String ptradeDailyCode;
    /**
     * The three BigDecimal amounts are independent; equals counts scale, so 10.0 and 10.00 are
     * unequal while compareTo returns 0, and a null amount throws NullPointerException on add.
     */
    private BigDecimal ptradeAmount;
    private BigDecimal ptradePayAmount;
    private BigDecimal fchannelCharges;
    /**
     * The counts are wrapper Integers that stay null until set, so applying ++ to a null value
     * throws NullPointerException through unboxing.
     */
    private Integer ptradePayCount;
    private Integer ptradeCount;
    private String merchantCode;
    private String fchannelCode;
    /**
     * The getters return the stored Date objects, so caller mutation changes this row's
     * timestamps.
     */
    private Date gmtModified;
    private Integer dataState;
    private Date gmtCreate;

    public Integer getPtradeDailyId() {
        return ptradeDailyId;
    }

    public void setPtradeDailyId(Integer ptradeDailyId) {
        this.ptradeDailyId = ptradeDailyId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDataScope() {
        return dataScope;
    }

    public void setDataScope(String dataScope) {
        this.dataScope = dataScope;
    }

    public String getPtradeDate() {
        return ptradeDate;
    }

    public void setPtradeDate(String ptradeDate) {
        this.ptradeDate = ptradeDate;
    }

    public String getPtradeDailyCode() {
        return ptradeDailyCode;
    }

    public void setPtradeDailyCode(String ptradeDailyCode) {
        this.ptradeDailyCode = ptradeDailyCode;
    }

    public BigDecimal getPtradeAmount() {
        return ptradeAmount;
    }

    public void setPtradeAmount(BigDecimal ptradeAmount) {
        this.ptradeAmount = ptradeAmount;
    }

    public BigDecimal getPtradePayAmount() {
        return ptradePayAmount;
    }

    public void setPtradePayAmount(BigDecimal ptradePayAmount) {
        this.ptradePayAmount = ptradePayAmount;
    }

    public BigDecimal getFchannelCharges() {
        return fchannelCharges;
    }

    public void setFchannelCharges(BigDecimal fchannelCharges) {
        this.fchannelCharges = fchannelCharges;
    }

    public Integer getPtradePayCount() {
        return ptradePayCount;
    }

    public void setPtradePayCount(Integer ptradePayCount) {
        this.ptradePayCount = ptradePayCount;
    }

    public Integer getPtradeCount() {
        return ptradeCount;
    }

    public void setPtradeCount(Integer ptradeCount) {
        this.ptradeCount = ptradeCount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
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
}
