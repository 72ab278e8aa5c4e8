/*
 * Mutable bean with an id, a dataViewCode, a dataViewName and the tenant, timestamp, memo and
 * state fields. It exposes only plain getters and setters, validates nothing, and compares by
 * identity since equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataView {
    private Integer dataViewId;

    private String dataViewCode;

    private String dataViewName;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer rather than int, so it is null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Integer dataState;

    public Integer getDataViewId() {
        return dataViewId;
    }

    public void setDataViewId(Integer dataViewId) {
        this.dataViewId = dataViewId;
    }

    public String getDataViewCode() {
        return dataViewCode;
    }

    public void setDataViewCode(String dataViewCode) {
        this.dataViewCode = dataViewCode;
    }

    public String getDataViewName() {
        return dataViewName;
    }

    public void setDataViewName(String dataViewName) {
        this.dataViewName = dataViewName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself, so changes made to the result alter this view's creation
     * time.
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
