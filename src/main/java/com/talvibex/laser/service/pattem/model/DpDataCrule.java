/*
 * Holds one dataCrule record: a numeric id, code, name, note, tenantCode, timestamps, memo and
 * dataState. Unlike the pattem domain beans, it neither extends BaseDomain nor implements
 * Serializable. Its fields are set and read through plain accessors with no validation.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataCrule {
    /**
     * Boxed, so null marks an unsaved record rather than 0.
     */
    private Integer dataCruleId;

    private String dataCruleCode;

    private String dataCruleName;

    /**
     * dataCruleNote and memo are separate free-text fields; setting one leaves the other
     * unchanged.
     */
    private String dataCruleNote;

    private String tenantCode;

    /**
     * Dates are held by reference: the getter returns the same object the setter received.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Boxed and unchecked; null is allowed and no range is enforced.
     */
    private Integer dataState;

    public Integer getDataCruleId() {
        return dataCruleId;
    }

    public void setDataCruleId(Integer dataCruleId) {
        this.dataCruleId = dataCruleId;
    }

    public String getDataCruleCode() {
        return dataCruleCode;
    }

    public void setDataCruleCode(String dataCruleCode) {
        this.dataCruleCode = dataCruleCode;
    }

    public String getDataCruleName() {
        return dataCruleName;
    }

    public void setDataCruleName(String dataCruleName) {
        this.dataCruleName = dataCruleName;
    }

    public String getDataCruleNote() {
        return dataCruleNote;
    }

    public void setDataCruleNote(String dataCruleNote) {
        this.dataCruleNote = dataCruleNote;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
