/*
 * Holds a record's values as plain properties: an Integer state, create and modified Dates, two
 * strings and an Integer id, each with a getter and setter and no checks.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaCmsStatistics {

    /**
     * Boxed, so null until set; unboxing it to int before then throws a NullPointerException.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String cmstCode;

    private String tenantCode;

    private Integer cmstId;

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

    /**
     * Returns the stored Date object itself, so mutating the result changes this record's value.
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getCmstCode() {
        return cmstCode;
    }

    public void setCmstCode(String cmstCode) {
        this.cmstCode = cmstCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getCmstId() {
        return cmstId;
    }

    public void setCmstId(Integer cmstId) {
        this.cmstId = cmstId;
    }

}
