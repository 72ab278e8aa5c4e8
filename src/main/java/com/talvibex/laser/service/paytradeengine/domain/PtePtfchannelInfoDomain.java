/*
 * Holds nine properties (a tenant, partner, merchant and fchannel code, plus id, state and
 * timestamps), each through a plain getter and setter with no validation, so all of them start
 * null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

/**
 * There is no equals or hashCode override, so instances with the same codes compare unequal and
 * are kept as separate entries in sets.
 */
public class PtePtfchannelInfoDomain {
    /**
     * The Integer id and dataState may be null, and unboxing either to int in that case throws
     * NullPointerException.
     */
    private Integer ptfchannelInfoId;
    private Integer dataState;
    /**
     * The getters return the stored Date references, so a caller changing the returned object
     * changes this record too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String ptfchannelInfoCode;
    private String tenantCode;
    /**
     * The partner, merchant and fchannel codes are independent, and nothing here checks that they
     * belong together or are non-empty.
     */
    private String partnerCode;
    private String merchantCode;
    private String fchannelCode;

    public Integer getPtfchannelInfoId() {
        return ptfchannelInfoId;
    }

    public void setPtfchannelInfoId(Integer ptfchannelInfoId) {
        this.ptfchannelInfoId = ptfchannelInfoId;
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

    public String getPtfchannelInfoCode() {
        return ptfchannelInfoCode;
    }

    public void setPtfchannelInfoCode(String ptfchannelInfoCode) {
        this.ptfchannelInfoCode = ptfchannelInfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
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
}
