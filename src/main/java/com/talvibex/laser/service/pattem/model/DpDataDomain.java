/*
 * Mutable bean for one record holding an id, dataDomainCode, dataDomainName and the tenant,
 * timestamp, memo and state fields. It has no logic beyond plain getters and setters and no equals
 * or hashCode, so instances compare by identity.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataDomain {
    private Integer dataDomainId;

    private String dataDomainCode;

    private String dataDomainName;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so an unset state reads back as null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer dataState;

    public Integer getDataDomainId() {
        return dataDomainId;
    }

    public void setDataDomainId(Integer dataDomainId) {
        this.dataDomainId = dataDomainId;
    }

    public String getDataDomainCode() {
        return dataDomainCode;
    }

    public void setDataDomainCode(String dataDomainCode) {
        this.dataDomainCode = dataDomainCode;
    }

    public String getDataDomainName() {
        return dataDomainName;
    }

    public void setDataDomainName(String dataDomainName) {
        this.dataDomainName = dataDomainName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Hands out the stored Date itself, so mutating the returned object also changes this record's
     * creation time.
     */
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
