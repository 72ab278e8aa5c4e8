/*
 * Holds one record's values as plain properties with getters and setters: a state, two timestamps,
 * a tenant string, an Integer id and two code strings, with no checks or derived values.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaClassSell {

    /**
     * Held separately from classSellcode, whose name differs only in letter case; each has its own
     * getter and setter, and setting one leaves the other unchanged.
     */
    private String classSellCode;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String classSellcode;

    private String tenantCode;

    private Integer classSellId;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Hands out the stored Date itself, so mutating the result alters this record.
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

    public String getClassSellcode() {
        return classSellcode;
    }

    public void setClassSellcode(String classSellcode) {
        this.classSellcode = classSellcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getClassSellId() {
        return classSellId;
    }

    public void setClassSellId(Integer classSellId) {
        this.classSellId = classSellId;
    }

    public String getClassSellCode() {
        return classSellCode;
    }

    public void setClassSellCode(String classSellCode) {
        this.classSellCode = classSellCode;
    }
}
