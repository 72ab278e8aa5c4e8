/*
 * Holds a user path record as a mutable bean of six fields: an Integer id, a code, a tenant code,
 * an Integer state and two audit dates, each read and written only through its paired getter and
 * setter. No constructor is declared, so all six start null. Equality stays by identity because
 * equals is not overridden.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaUserpath {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String userpathCode;

    private String tenantCode;

    private Integer userpathId;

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

    public String getUserpathCode() {
        return userpathCode;
    }

    public void setUserpathCode(String userpathCode) {
        this.userpathCode = userpathCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getUserpathId() {
        return userpathId;
    }

    public void setUserpathId(Integer userpathId) {
        this.userpathId = userpathId;
    }
}
