/*
 * Holds six mutable properties (two Integers, two Dates and two Strings), each read and written
 * through a getter and setter pair that returns or stores the field unchanged, with no validation,
 * default or derived value.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaIfbStatistics {

    /**
     * Starts as null, like every field here, so unboxing it, as in int s = getDataState(), throws
     * NullPointerException until setDataState has run.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String ifstCode;

    private String tenantCode;

    private Integer ifstId;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime on the result also
     * changes the value this record holds.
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

    public String getIfstCode() {
        return ifstCode;
    }

    public void setIfstCode(String ifstCode) {
        this.ifstCode = ifstCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getIfstId() {
        return ifstId;
    }

    public void setIfstId(Integer ifstId) {
        this.ifstId = ifstId;
    }

}
