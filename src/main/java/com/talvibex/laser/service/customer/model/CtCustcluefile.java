/*
 * Holds one file entry as a mutable bean. It has its own custcluefileCode, a custclueCode, a type,
 * a name, info text, three URL fields, three opcode fields, a memo, a state, two timestamps, an
 * appmanageIcode and a tenant code. Each String setter trims its argument and passes null through.
 * Integer and Date setters store the value unchanged, and every getter returns the stored field,
 * so a Date read back is the same object that was set. No setter depends on another, so calls can
 * come in any order.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

public class CtCustcluefile {
    /**
     * An Integer id that is null until it is set. Unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer custcluefileId;

    private String custcluefileCode;

    /**
     * Stored only as trimmed text. Nothing in this class checks that the code is non-empty or
     * matches any other record.
     */
    private String custclueCode;

    private String custcluefileType;

    private String custcluefileName;

    private String custcluefileInfo;

    private String custcluefileUrl;

    /**
     * Url2 is declared before Url1. Code that moves these values around should copy them by name,
     * not by position.
     */
    private String custcluefileUrl2;

    private String custcluefileUrl1;

    private String custcluefileOpcode;

    private String custcluefileOpcode1;

    private String custcluefileOpcode2;

    private String memo;

    private Date gmtCreate;

    private Date gmtModified;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getCustcluefileId() {
        return custcluefileId;
    }

    public void setCustcluefileId(Integer custcluefileId) {
        this.custcluefileId = custcluefileId;
    }

    public String getCustcluefileCode() {
        return custcluefileCode;
    }

    public void setCustcluefileCode(String custcluefileCode) {
        this.custcluefileCode = custcluefileCode == null ? null : custcluefileCode.trim();
    }

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode == null ? null : custclueCode.trim();
    }

    public String getCustcluefileType() {
        return custcluefileType;
    }

    public void setCustcluefileType(String custcluefileType) {
        this.custcluefileType = custcluefileType == null ? null : custcluefileType.trim();
    }

    public String getCustcluefileName() {
        return custcluefileName;
    }

    public void setCustcluefileName(String custcluefileName) {
        this.custcluefileName = custcluefileName == null ? null : custcluefileName.trim();
    }

    public String getCustcluefileInfo() {
        return custcluefileInfo;
    }

    public void setCustcluefileInfo(String custcluefileInfo) {
        this.custcluefileInfo = custcluefileInfo == null ? null : custcluefileInfo.trim();
    }

    public String getCustcluefileUrl() {
        return custcluefileUrl;
    }

    public void setCustcluefileUrl(String custcluefileUrl) {
        // URLs are trimmed like every other string, so a pasted value such as "/files/a.pdf\n" is
        // stored without the trailing newline. Spaces inside the value are left as they are.
        this.custcluefileUrl = custcluefileUrl == null ? null : custcluefileUrl.trim();
    }

    public String getCustcluefileUrl2() {
        return custcluefileUrl2;
    }

    public void setCustcluefileUrl2(String custcluefileUrl2) {
        this.custcluefileUrl2 = custcluefileUrl2 == null ? null : custcluefileUrl2.trim();
    }

    public String getCustcluefileUrl1() {
        return custcluefileUrl1;
    }

    public void setCustcluefileUrl1(String custcluefileUrl1) {
        this.custcluefileUrl1 = custcluefileUrl1 == null ? null : custcluefileUrl1.trim();
    }

    public String getCustcluefileOpcode() {
        return custcluefileOpcode;
    }

    public void setCustcluefileOpcode(String custcluefileOpcode) {
        this.custcluefileOpcode = custcluefileOpcode == null ? null : custcluefileOpcode.trim();
    }

    public String getCustcluefileOpcode1() {
        return custcluefileOpcode1;
    }

    public void setCustcluefileOpcode1(String custcluefileOpcode1) {
        this.custcluefileOpcode1 = custcluefileOpcode1 == null ? null : custcluefileOpcode1.trim();
    }

    public String getCustcluefileOpcode2() {
        return custcluefileOpcode2;
    }

    public void setCustcluefileOpcode2(String custcluefileOpcode2) {
        this.custcluefileOpcode2 = custcluefileOpcode2 == null ? null : custcluefileOpcode2.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The passed Date is kept by reference. Later changes made through the caller's variable also
     * change this entry's creation time, and the same holds for setGmtModified.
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

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer is accepted, including null, without a range check.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Whitespace-only input becomes an empty string, not null, so a null test alone does not tell
     * whether a tenant code is present.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
