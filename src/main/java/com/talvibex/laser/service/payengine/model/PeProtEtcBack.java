/*
 * Holds one PeProtEtcBack record as a plain mutable bean with no logic beyond field access. It
 * carries all sixteen fields of PeProtEtcInfo plus its own protEtcBackId, and its protEtcInfoId
 * has the same name and type as the id of a PeProtEtcInfo. Every String setter trims its input,
 * while the Date and Integer setters store what they are given.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

/**
 * No constructor is declared, so every field starts as null until a setter runs, and nothing here
 * checks that any field has been filled.
 */
public class PeProtEtcBack {
    /**
     * Integer rather than int, so an instance that has not been saved yet can hold a null id.
     */
    private Integer protEtcBackId;

    /**
     * Same name and type as the only id field of PeProtEtcInfo.
     */
    private Integer protEtcInfoId;

    private String protEtcInfoSeqno;

    private String protEtcSeqno;

    private String protEtcType;

    private String protEtcCode;

    /**
     * Kept as a String, unlike protEtcPreTime and protEtcRelTime, which are Date.
     */
    private String protEtcTime;

    private Date protEtcPreTime;

    private Date protEtcRelTime;

    private String protEtcAgain;

    /**
     * Boxed Integer, so null is allowed and is distinct from zero.
     */
    private Integer protEtcAgainNum;

    private String protEtcRetype;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getProtEtcBackId() {
        return protEtcBackId;
    }

    public void setProtEtcBackId(Integer protEtcBackId) {
        this.protEtcBackId = protEtcBackId;
    }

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
        // Null passes through as null. Any other value is trimmed, so " A01 " is stored as "A01",
        // and a value made only of spaces becomes the empty string rather than null.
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
        // The Date reference is stored as given, so if the caller later changes that same Date
        // object, this field changes too.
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
        // Trimmed like the other String fields, so any later comparison on tenantCode sees no
        // leading or trailing spaces.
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
        // Same trimming rule as the other Strings: a memo of only spaces is kept as an empty
        // string.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
