/*
 * Stores one record as six properties: a status, creation and modification timestamps, a code, a
 * tenant code and an id. Each is a private field behind a plain getter and setter with no checks.
 * All six start as null.
 */
package com.talvibex.laser.service.data.domain;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaOpsetDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String opsetCode;

    private String tenantCode;

    private Integer opsetId;

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts null, since dataState is an Integer; unboxing getDataState() into an int throws
     * NullPointerException when it was never set.
     */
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

    public String getOpsetCode() {
        return opsetCode;
    }

    public void setOpsetCode(String opsetCode) {
        this.opsetCode = opsetCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getOpsetId() {
        return opsetId;
    }

    public void setOpsetId(Integer opsetId) {
        this.opsetId = opsetId;
    }
}
