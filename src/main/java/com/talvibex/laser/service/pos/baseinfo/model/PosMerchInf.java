/*
 * Mutable bean for one record: an Integer id, four identifier strings, a memo, an Integer
 * dataState and two Date timestamps. Each String setter trims its input and keeps null as null,
 * while the Integer and Date setters store exactly what they are given.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosMerchInf {
    /**
     * Boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    private Integer merchId;

    private String merchNo;

    private String merchTerm;

    private String mchtNo;

    private String instId;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getMerchId() {
        return merchId;
    }

    public void setMerchId(Integer merchId) {
        this.merchId = merchId;
    }

    public String getMerchNo() {
        return merchNo;
    }

    public void setMerchNo(String merchNo) {
        // A null input stays null; otherwise leading and trailing whitespace is cut, so " M01 " is
        // stored as "M01" and "   " as the empty string.
        this.merchNo = merchNo == null ? null : merchNo.trim();
    }

    public String getMerchTerm() {
        return merchTerm;
    }

    public void setMerchTerm(String merchTerm) {
        this.merchTerm = merchTerm == null ? null : merchTerm.trim();
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo == null ? null : mchtNo.trim();
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId == null ? null : instId.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date object itself, so later changes to that object show through the
        // getter.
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
        // Stored unchecked; any Integer, including null, is accepted.
        this.dataState = dataState;
    }
}
