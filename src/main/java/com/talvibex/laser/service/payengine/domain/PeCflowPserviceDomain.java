package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeCflowPserviceDomain {
    private Integer cflowPserviceId;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String cflowPserviceCode;
    private String tenantCode;

    public Integer getCflowPserviceId() {
        return cflowPserviceId;
    }

    public void setCflowPserviceId(Integer cflowPserviceId) {
        this.cflowPserviceId = cflowPserviceId;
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

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
