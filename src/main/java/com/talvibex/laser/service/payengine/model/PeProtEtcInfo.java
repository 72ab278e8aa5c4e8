/*
 * Holds one PeProtEtcInfo record as a mutable bean of sixteen fields with paired getters and
 * setters and no other behaviour. Its protEtcInfoId has the same name and type as a field that
 * PeProtEtcBack also carries. Setters for String fields strip surrounding whitespace, and the Date
 * and Integer setters assign their argument directly.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

/**
 * With only the implicit no-argument constructor, a new instance has every field null, including
 * dataState and both gmt timestamps.
 */
public class PeProtEtcInfo {
    /**
     * This is the only id field here; PeProtEtcBack has these same sixteen fields plus one more
     * id.
     */
    private Integer protEtcInfoId;

    private String protEtcInfoSeqno;

    private String protEtcSeqno;

    private String protEtcType;

    private String protEtcCode;

    /**
     * A String, while the two time fields that follow it are Date.
     */
    private String protEtcTime;

    private Date protEtcPreTime;

    private Date protEtcRelTime;

    private String protEtcAgain;

    /**
     * Boxed Integer, so getProtEtcAgainNum may return null, and unboxing that result to int would
     * throw NullPointerException.
     */
    private Integer protEtcAgainNum;

    private String protEtcRetype;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getProtEtcInfoId() {
        return protEtcInfoId;
    }

    public void setProtEtcInfoId(Integer protEtcInfoId) {
        this.protEtcInfoId = protEtcInfoId;
    }

    public String getProtEtcInfoSeqno() {
        return protEtcInfoSeqno;
    }

    public void setProtEtcInfoSeqno(String protEtcInfoSeqno) {
        // Null stays null. Otherwise trim removes surrounding whitespace, so " S1 " is stored as
        // "S1".
        this.protEtcInfoSeqno = protEtcInfoSeqno == null ? null : protEtcInfoSeqno.trim();
    }

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno == null ? null : protEtcSeqno.trim();
    }

    public String getProtEtcType() {
        return protEtcType;
    }

    public void setProtEtcType(String protEtcType) {
        this.protEtcType = protEtcType == null ? null : protEtcType.trim();
    }

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode == null ? null : protEtcCode.trim();
    }

    public String getProtEtcTime() {
        return protEtcTime;
    }

    public void setProtEtcTime(String protEtcTime) {
        this.protEtcTime = protEtcTime == null ? null : protEtcTime.trim();
    }

    public Date getProtEtcPreTime() {
        return protEtcPreTime;
    }

    public void setProtEtcPreTime(Date protEtcPreTime) {
        // The caller's Date object itself is kept, not a copy, so later edits to that object show
        // up in this field.
        this.protEtcPreTime = protEtcPreTime;
    }

    public Date getProtEtcRelTime() {
        return protEtcRelTime;
    }

    public void setProtEtcRelTime(Date protEtcRelTime) {
        this.protEtcRelTime = protEtcRelTime;
    }

    public String getProtEtcAgain() {
        return protEtcAgain;
    }

    public void setProtEtcAgain(String protEtcAgain) {
        this.protEtcAgain = protEtcAgain == null ? null : protEtcAgain.trim();
    }

    public Integer getProtEtcAgainNum() {
        return protEtcAgainNum;
    }

    public void setProtEtcAgainNum(Integer protEtcAgainNum) {
        this.protEtcAgainNum = protEtcAgainNum;
    }

    public String getProtEtcRetype() {
        return protEtcRetype;
    }

    public void setProtEtcRetype(String protEtcRetype) {
        this.protEtcRetype = protEtcRetype == null ? null : protEtcRetype.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * dataState is stored untouched, and no range of allowed values is checked here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
