/*
 * Holds one row of configuration data: its codes, type, term, values, description, picture
 * address, audit dates, memo, state and tenant code, exposed through getters and setters. Every
 * String setter trims its input and keeps null as null, so text set through them carries no
 * surrounding whitespace. The Integer and Date setters store their argument unchanged.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

public class WlPessrulConf {
    /**
     * Integer rather than int, so it can be null before a value is assigned.
     */
    private Integer pessrulConfId;

    private String pessrulCode;

    private String pessrulConfCode;

    private String pessrulConfType;

    private String pessrulConfTerm;

    private String pessrulConfValue;

    private String pessrulConfValuen;

    private String pessrulConfDes;

    private String pessrulConfValuename;

    private String pessrulConfValueno;

    private String pessrulConfPicurl;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    public Integer getPessrulConfId() {
        return pessrulConfId;
    }

    public void setPessrulConfId(Integer pessrulConfId) {
        this.pessrulConfId = pessrulConfId;
    }

    public String getPessrulCode() {
        return pessrulCode;
    }

    public void setPessrulCode(String pessrulCode) {
        // Trimming stores " A1 " as "A1", and a whitespace-only value becomes an empty string, not
        // null.
        this.pessrulCode = pessrulCode == null ? null : pessrulCode.trim();
    }

    public String getPessrulConfCode() {
        return pessrulConfCode;
    }

    public void setPessrulConfCode(String pessrulConfCode) {
        this.pessrulConfCode = pessrulConfCode == null ? null : pessrulConfCode.trim();
    }

    public String getPessrulConfType() {
        return pessrulConfType;
    }

    public void setPessrulConfType(String pessrulConfType) {
        this.pessrulConfType = pessrulConfType == null ? null : pessrulConfType.trim();
    }

    public String getPessrulConfTerm() {
        return pessrulConfTerm;
    }

    public void setPessrulConfTerm(String pessrulConfTerm) {
        this.pessrulConfTerm = pessrulConfTerm == null ? null : pessrulConfTerm.trim();
    }

    public String getPessrulConfValue() {
        return pessrulConfValue;
    }

    public void setPessrulConfValue(String pessrulConfValue) {
        // Uses the same trimming as the other String setters, so a value read back can differ from
        // the one passed in by its surrounding whitespace.
        this.pessrulConfValue = pessrulConfValue == null ? null : pessrulConfValue.trim();
    }

    public String getPessrulConfValuen() {
        return pessrulConfValuen;
    }

    public void setPessrulConfValuen(String pessrulConfValuen) {
        this.pessrulConfValuen = pessrulConfValuen == null ? null : pessrulConfValuen.trim();
    }

    public String getPessrulConfDes() {
        return pessrulConfDes;
    }

    public void setPessrulConfDes(String pessrulConfDes) {
        this.pessrulConfDes = pessrulConfDes == null ? null : pessrulConfDes.trim();
    }

    public String getPessrulConfValuename() {
        return pessrulConfValuename;
    }

    public void setPessrulConfValuename(String pessrulConfValuename) {
        this.pessrulConfValuename = pessrulConfValuename == null ? null : pessrulConfValuename.trim();
    }

    public String getPessrulConfValueno() {
        return pessrulConfValueno;
    }

    public void setPessrulConfValueno(String pessrulConfValueno) {
        this.pessrulConfValueno = pessrulConfValueno == null ? null : pessrulConfValueno.trim();
    }

    public String getPessrulConfPicurl() {
        return pessrulConfPicurl;
    }

    public void setPessrulConfPicurl(String pessrulConfPicurl) {
        this.pessrulConfPicurl = pessrulConfPicurl == null ? null : pessrulConfPicurl.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the given Date object itself, so later changes the caller makes to it are seen
        // through getGmtCreate.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Like gmtCreate, the Date object is kept as passed, with no copy made here.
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
        // Stored as given, with no range check; null is kept.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed as well, so " T1 " and "T1" end up equal once set.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
