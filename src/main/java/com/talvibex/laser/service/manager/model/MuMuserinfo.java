/*
 * Holds one user info record as a mutable bean with a getter and setter for each private field.
 * String setters strip leading and trailing whitespace but keep null. Integer and Date setters
 * store the value as given, without checks. The class implements Serializable so instances can be
 * written and read with Java serialization. Instances share no state and need no particular call
 * order.
 */
package com.talvibex.laser.service.manager.model;

import java.io.Serializable;
import java.util.Date;

public class MuMuserinfo implements Serializable{
    /**
     * Java serialization checks this fixed id when reading a stream, so changing it makes earlier
     * serialized instances fail to load with InvalidClassException; keeping it means field edits
     * must stay stream-compatible.
     */
    private static final long serialVersionUID = 7064890866468643895L;

    /**
     * Uses the Integer wrapper, so the id is null until it is set, and the getter returns null
     * rather than zero.
     */
    private Integer userinfoId;

    private String userCode;

    private String userinfoCode;

    private String userinfoCompname;

    /**
     * No range or value check is applied here, so any Integer, including null or a negative
     * number, is accepted by the setter.
     */
    private Integer userinfoType;

    private String userinfoTel;

    private String userinfoPhone;

    private String userinfoCorp;

    private String userinfoCoid;

    private String userinfoEmail;

    private String userinfoTaun;

    private String userinfoCon;

    private String userinfoConPhone;

    private String userinfoConQq;

    private String userinfoCertNo;

    private String userinfoCert1No;

    private String userinfoCert2No;

    private String userinfoCertUrl;

    private String userinfoCert1Url;

    private String userinfoCert2Url;

    private String userinfoRemark;

    /**
     * Both Date fields store and return the same object reference, so a caller who mutates a
     * returned Date changes this record as well.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Kept as an Integer with no validation; the setter does not compare it with any earlier state
     * value.
     */
    private Integer dataState;
    
    /**
     * Trimmed on set like every other String field, so tenant codes that differ only by
     * surrounding spaces end up equal.
     */
    private String tenantCode;

    public Integer getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Integer userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // Trimming works like this: " U01 " is stored as "U01", an all-blank "   " becomes the
        // empty string rather than null, and null stays null because of the guard before trim().
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public Integer getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }

    public String getUserinfoTel() {
        return userinfoTel;
    }

    public void setUserinfoTel(String userinfoTel) {
        this.userinfoTel = userinfoTel == null ? null : userinfoTel.trim();
    }

    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone == null ? null : userinfoPhone.trim();
    }

    public String getUserinfoCorp() {
        return userinfoCorp;
    }

    public void setUserinfoCorp(String userinfoCorp) {
        this.userinfoCorp = userinfoCorp == null ? null : userinfoCorp.trim();
    }

    public String getUserinfoCoid() {
        return userinfoCoid;
    }

    public void setUserinfoCoid(String userinfoCoid) {
        this.userinfoCoid = userinfoCoid == null ? null : userinfoCoid.trim();
    }

    public String getUserinfoEmail() {
        return userinfoEmail;
    }

    public void setUserinfoEmail(String userinfoEmail) {
        this.userinfoEmail = userinfoEmail == null ? null : userinfoEmail.trim();
    }

    public String getUserinfoTaun() {
        return userinfoTaun;
    }

    public void setUserinfoTaun(String userinfoTaun) {
        this.userinfoTaun = userinfoTaun == null ? null : userinfoTaun.trim();
    }

    public String getUserinfoCon() {
        return userinfoCon;
    }

    public void setUserinfoCon(String userinfoCon) {
        this.userinfoCon = userinfoCon == null ? null : userinfoCon.trim();
    }

    public String getUserinfoConPhone() {
        return userinfoConPhone;
    }

    public void setUserinfoConPhone(String userinfoConPhone) {
        this.userinfoConPhone = userinfoConPhone == null ? null : userinfoConPhone.trim();
    }

    public String getUserinfoConQq() {
        return userinfoConQq;
    }

    public void setUserinfoConQq(String userinfoConQq) {
        this.userinfoConQq = userinfoConQq == null ? null : userinfoConQq.trim();
    }

    public String getUserinfoCertNo() {
        return userinfoCertNo;
    }

    public void setUserinfoCertNo(String userinfoCertNo) {
        this.userinfoCertNo = userinfoCertNo == null ? null : userinfoCertNo.trim();
    }

    public String getUserinfoCert1No() {
        return userinfoCert1No;
    }

    public void setUserinfoCert1No(String userinfoCert1No) {
        this.userinfoCert1No = userinfoCert1No == null ? null : userinfoCert1No.trim();
    }

    public String getUserinfoCert2No() {
        return userinfoCert2No;
    }

    public void setUserinfoCert2No(String userinfoCert2No) {
        this.userinfoCert2No = userinfoCert2No == null ? null : userinfoCert2No.trim();
    }

    public String getUserinfoCertUrl() {
        return userinfoCertUrl;
    }

    public void setUserinfoCertUrl(String userinfoCertUrl) {
        // Certificate URLs are trimmed the same way, so stray spaces pasted around a URL are
        // removed but characters inside it are kept.
        this.userinfoCertUrl = userinfoCertUrl == null ? null : userinfoCertUrl.trim();
    }

    public String getUserinfoCert1Url() {
        return userinfoCert1Url;
    }

    public void setUserinfoCert1Url(String userinfoCert1Url) {
        this.userinfoCert1Url = userinfoCert1Url == null ? null : userinfoCert1Url.trim();
    }

    public String getUserinfoCert2Url() {
        return userinfoCert2Url;
    }

    public void setUserinfoCert2Url(String userinfoCert2Url) {
        this.userinfoCert2Url = userinfoCert2Url == null ? null : userinfoCert2Url.trim();
    }

    public String getUserinfoRemark() {
        return userinfoRemark;
    }

    public void setUserinfoRemark(String userinfoRemark) {
        this.userinfoRemark = userinfoRemark == null ? null : userinfoRemark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference directly, so changing that Date afterwards also changes
     * gmtCreate.
     */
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
        // The null check has to come first, because calling trim() on null would throw a
        // NullPointerException.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored exactly as passed, so null clears the state and any number is kept without a
        // range check.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
