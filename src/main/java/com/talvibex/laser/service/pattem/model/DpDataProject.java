/*
 * Mutable bean for one record carrying a dataProjectCode, a dataDomainCode, a name, a
 * createUserCode and the tenant, timestamp, memo and state fields. It has only plain getters and
 * setters, so no field is checked, trimmed or derived. Without equals or hashCode, instances
 * compare by identity.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataProject {
    private Integer dataProjectId;

    private String dataProjectCode;

    /**
     * Held as a plain String. Nothing here checks that any DpDataDomain carries the same code.
     */
    private String dataDomainCode;

    private String dataProjectName;

    private String createUserCode;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so it reads back as null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Integer dataState;

    public Integer getDataProjectId() {
        return dataProjectId;
    }

    public void setDataProjectId(Integer dataProjectId) {
        this.dataProjectId = dataProjectId;
    }

    public String getDataProjectCode() {
        return dataProjectCode;
    }

    public void setDataProjectCode(String dataProjectCode) {
        this.dataProjectCode = dataProjectCode;
    }

    public String getDataDomainCode() {
        return dataDomainCode;
    }

    public void setDataDomainCode(String dataDomainCode) {
        this.dataDomainCode = dataDomainCode;
    }

    public String getDataProjectName() {
        return dataProjectName;
    }

    public void setDataProjectName(String dataProjectName) {
        this.dataProjectName = dataProjectName;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this project's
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
