/*
 * Mutable data holder for one row keyed by dataCruledetailId that carries both a dataCruleCode and
 * its own dataCruledetailCode, plus rule, max, min and value texts and the tenant, timestamp, memo
 * and state fields. It has only the default constructor and plain getters and setters, so nothing
 * is checked or derived. Every field is a wrapper or reference type and starts as null. Because
 * equals and hashCode are not overridden, two instances with identical fields are still different
 * keys in a HashSet or HashMap.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataCruleDetail {
    private Integer dataCruledetailId;

    private String dataCruleCode;

    private String dataCruledetailCode;

    private String dataCruledetailRule;

    /**
     * Max, min and value are all kept as String, so any numeric comparison needs the caller to
     * parse them. Nothing here keeps min at or below max or rejects an empty or non-numeric text.
     */
    private String dataCruledetailMax;

    private String dataCruledetailMin;

    private String dataCruledetailValue;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so it stays null until set, and unboxing it into an int before then
     * throws NullPointerException.
     */
    private Integer dataState;

    public Integer getDataCruledetailId() {
        return dataCruledetailId;
    }

    public void setDataCruledetailId(Integer dataCruledetailId) {
        this.dataCruledetailId = dataCruledetailId;
    }

    public String getDataCruleCode() {
        return dataCruleCode;
    }

    public void setDataCruleCode(String dataCruleCode) {
        this.dataCruleCode = dataCruleCode;
    }

    public String getDataCruledetailCode() {
        return dataCruledetailCode;
    }

    public void setDataCruledetailCode(String dataCruledetailCode) {
        this.dataCruledetailCode = dataCruledetailCode;
    }

    public String getDataCruledetailRule() {
        return dataCruledetailRule;
    }

    public void setDataCruledetailRule(String dataCruledetailRule) {
        this.dataCruledetailRule = dataCruledetailRule;
    }

    public String getDataCruledetailMax() {
        return dataCruledetailMax;
    }

    public void setDataCruledetailMax(String dataCruledetailMax) {
        this.dataCruledetailMax = dataCruledetailMax;
    }

    public String getDataCruledetailMin() {
        return dataCruledetailMin;
    }

    public void setDataCruledetailMin(String dataCruledetailMin) {
        this.dataCruledetailMin = dataCruledetailMin;
    }

    public String getDataCruledetailValue() {
        return dataCruledetailValue;
    }

    public void setDataCruledetailValue(String dataCruledetailValue) {
        this.dataCruledetailValue = dataCruledetailValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself rather than a copy, so calling setTime on the result also
     * changes this bean's gmtCreate.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through
     * getGmtCreate.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
