/*
 * Holds eight properties, one a BigDecimal fchannelPay and one a string value, each behind a plain
 * getter and setter with no checks, so every field starts null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtfmemchannellistDomain {
    private String tenantCode;
    private String ptfmemchannellistCode;
    /**
     * The Integer id and dataState are null until set, and unboxing null to int throws
     * NullPointerException.
     */
    private Integer ptfmemchannellistId;
    /**
     * ptfmemchannellistValue is a plain string, and this class never parses it or relates it to
     * fchannelPay.
     */
    private String ptfmemchannellistValue;
    /**
     * BigDecimal equals counts scale, so 3.0 and 3.00 are unequal under equals while compareTo
     * returns 0; a null amount throws NullPointerException on arithmetic.
     */
    private BigDecimal fchannelPay;
    private Integer dataState;
    /**
     * The getters hand out the stored Date objects, so external mutation changes this entry's
     * timestamps.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPtfmemchannellistCode() {
        return ptfmemchannellistCode;
    }

    public void setPtfmemchannellistCode(String ptfmemchannellistCode) {
        this.ptfmemchannellistCode = ptfmemchannellistCode;
    }

    public Integer getPtfmemchannellistId() {
        return ptfmemchannellistId;
    }

    public void setPtfmemchannellistId(Integer ptfmemchannellistId) {
        this.ptfmemchannellistId = ptfmemchannellistId;
    }

    public String getPtfmemchannellistValue() {
        return ptfmemchannellistValue;
    }

    public void setPtfmemchannellistValue(String ptfmemchannellistValue) {
        this.ptfmemchannellistValue = ptfmemchannellistValue;
    }

    public BigDecimal getFchannelPay() {
        return fchannelPay;
    }

    public void setFchannelPay(BigDecimal fchannelPay) {
        this.fchannelPay = fchannelPay;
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
