/*
 * Holds a record's values as plain properties: an Integer state, two Dates, two strings and an
 * Integer id, each read and written through its own getter and setter with nothing derived or
 * checked.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaGoodsSell {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String goodsSellCode;

    private String tenantCode;

    /**
     * Boxed Integer, so it is null until set and unboxing it to int earlier throws a
     * NullPointerException.
     */
    private Integer goodsSellId;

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

    /**
     * Stores the given Date reference as is, so later changes the caller makes to that Date show
     * up here.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGoodsSellCode() {
        return goodsSellCode;
    }

    public void setGoodsSellCode(String goodsSellCode) {
        this.goodsSellCode = goodsSellCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getGoodsSellId() {
        return goodsSellId;
    }

    public void setGoodsSellId(Integer goodsSellId) {
        this.goodsSellId = goodsSellId;
    }
}
