/*
 * Holds six settable properties through plain accessors and applies no checks, so each field is
 * null until it is set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PteCurrencyDomain {
    private String tenantCode;
    /**
     * As wrapper Integers, the id and dataState may be null, and unboxing a null to int throws
     * NullPointerException.
     */
    private Integer currencyId;
    private Integer dataState;
    /**
     * The getters return the stored Date instances themselves, so any change a caller makes to
     * them shows up here.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * currencyCode is kept verbatim, with no case folding or format check in this class.
     */
    private String currencyCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
