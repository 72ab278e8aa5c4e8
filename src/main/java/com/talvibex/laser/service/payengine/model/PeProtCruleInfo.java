package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeProtCruleInfo {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String protCruleCode;
    private String protCruleType;
    private String protCruleIdType;
    private String tenantCode;
    private Integer protCruleInfoId;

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

    public String getProtCruleCode() {
        return protCruleCode;
    }

    public void setProtCruleCode(String protCruleCode) {
        this.protCruleCode = protCruleCode;
    }

    public String getProtCruleType() {
        return protCruleType;
    }

    public void setProtCruleType(String protCruleType) {
        this.protCruleType = protCruleType;
    }

    public String getProtCruleIdType() {
        return protCruleIdType;
    }

    public void setProtCruleIdType(String protCruleIdType) {
        this.protCruleIdType = protCruleIdType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getProtCruleInfoId() {
        return protCruleInfoId;
    }

    public void setProtCruleInfoId(Integer protCruleInfoId) {
        this.protCruleInfoId = protCruleInfoId;
    }
}
