/*
 * Holds one record's values as a mutable bean. Every field starts null, and each getter returns
 * what its setter last stored. No method reads or changes any other field, so calls need no set
 * order. The String setters trim leading and trailing whitespace before storing. The Integer and
 * Date setters store their argument unchanged.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

/**
 * There is only the implicit no-argument constructor, and no equals or hashCode. Two instances
 * holding identical values are therefore unequal under equals, which falls back to identity.
 */
public class DpDataModelParams {
    private Integer dataModparamsId;

    private String dataModelCode;

    private String dataModparamsname;

    private String dataPparamsCodeF;

    private String dataPparamsCodeL;

    private Integer dataModparamsType;

    private String dataModparamsDefvalue;

    private String dataModparamsCondition;

    private String dataModparamsLimvalue;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public Integer getDataModparamsId() {
        return dataModparamsId;
    }

    public void setDataModparamsId(Integer dataModparamsId) {
        this.dataModparamsId = dataModparamsId;
    }

    public String getDataModelCode() {
        return dataModelCode;
    }

    public void setDataModelCode(String dataModelCode) {
        // Null is kept as null instead of being trimmed, so no NullPointerException is raised. For
        // example, "  M01 " is stored as "M01". An input made only of spaces becomes the empty
        // string, not null.
        this.dataModelCode = dataModelCode == null ? null : dataModelCode.trim();
    }

    public String getDataModparamsname() {
        return dataModparamsname;
    }

    public void setDataModparamsname(String dataModparamsname) {
        this.dataModparamsname = dataModparamsname == null ? null : dataModparamsname.trim();
    }

    public String getDataPparamsCodeF() {
        return dataPparamsCodeF;
    }

    public void setDataPparamsCodeF(String dataPparamsCodeF) {
        this.dataPparamsCodeF = dataPparamsCodeF == null ? null : dataPparamsCodeF.trim();
    }

    public String getDataPparamsCodeL() {
        return dataPparamsCodeL;
    }

    public void setDataPparamsCodeL(String dataPparamsCodeL) {
        this.dataPparamsCodeL = dataPparamsCodeL == null ? null : dataPparamsCodeL.trim();
    }

    public Integer getDataModparamsType() {
        return dataModparamsType;
    }

    public void setDataModparamsType(Integer dataModparamsType) {
        // No range check is applied, so null, zero and negative values are all stored as given.
        this.dataModparamsType = dataModparamsType;
    }

    public String getDataModparamsDefvalue() {
        return dataModparamsDefvalue;
    }

    public void setDataModparamsDefvalue(String dataModparamsDefvalue) {
        this.dataModparamsDefvalue = dataModparamsDefvalue == null ? null : dataModparamsDefvalue.trim();
    }

    public String getDataModparamsCondition() {
        return dataModparamsCondition;
    }

    public void setDataModparamsCondition(String dataModparamsCondition) {
        this.dataModparamsCondition = dataModparamsCondition == null ? null : dataModparamsCondition.trim();
    }

    public String getDataModparamsLimvalue() {
        return dataModparamsLimvalue;
    }

    public void setDataModparamsLimvalue(String dataModparamsLimvalue) {
        this.dataModparamsLimvalue = dataModparamsLimvalue == null ? null : dataModparamsLimvalue.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The caller's Date reference itself is stored, not a copy. Mutating that Date object
        // afterwards also changes what getGmtCreate returns.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other String fields, so " T1" and "T1" end up stored as the same value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
