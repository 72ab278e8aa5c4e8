/*
 * Holds one record as a mutable bean with a tenant code, an Integer id, a data state, two
 * timestamps and a code, each with a plain getter and setter that applies no checks.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PteChannelsendBakDomain {
    private String tenantCode;
    /**
     * Integer identifier that stays null until assigned.
     */
    private Integer channelsendBakId;
    private Integer dataState;
    /**
     * The Date fields are stored and returned by reference, so they are mutable from outside this
     * object.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * A plain String, accepted as given, null included.
     */
    private String channelsendCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getChannelsendBakId() {
        return channelsendBakId;
    }

    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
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

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }
}
