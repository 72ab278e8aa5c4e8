/*
 * Holds one clue entry as a mutable bean. It has the same kinds of fields as CtCustcluefile: its
 * own custclueproCode, a custclueCode, a type, a name, info text, three URL fields, three opcode
 * fields, timestamps, a memo, a state, an appmanageIcode and a tenant code. The field sets match
 * one for one, but here the memo is declared after the timestamps. Each String setter trims and
 * keeps null as null, while Integer and Date setters store the argument unchanged. Fields are
 * independent of each other, so setters can run in any order.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

public class CtCustcluepro {
    /**
     * Integer id that stays null until set. Callers unboxing it must guard against null.
     */
    private Integer custclueproId;

    private String custclueproCode;

    /**
     * Named the same as the field in CtCustcluefile. Both classes store it as trimmed text with no
     * check on its content.
     */
    private String custclueCode;

    private String custclueproType;

    private String custclueproName;

    private String custclueproInfo;

    private String custclueproUrl;

    /**
     * Url2 comes before Url1 here as well. When copying to or from CtCustcluefile, match these
     * fields by name.
     */
    private String custclueproUrl2;

    private String custclueproUrl1;

    private String custclueproOpcode;

    private String custclueproOpcode1;

    private String custclueproOpcode2;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getCustclueproId() {
        return custclueproId;
    }

    public void setCustclueproId(Integer custclueproId) {
        this.custclueproId = custclueproId;
    }

    public String getCustclueproCode() {
        return custclueproCode;
    }

    public void setCustclueproCode(String custclueproCode) {
        // " P-7 " is stored as "P-7". A string of spaces becomes an empty string rather than null,
        // so callers that treat empty as missing must test for it separately.
        this.custclueproCode = custclueproCode == null ? null : custclueproCode.trim();
    }

    public String getCustclueCode() {
        return custclueCode;
    }

    public void setCustclueCode(String custclueCode) {
        this.custclueCode = custclueCode == null ? null : custclueCode.trim();
    }

    public String getCustclueproType() {
        return custclueproType;
    }

    public void setCustclueproType(String custclueproType) {
        this.custclueproType = custclueproType == null ? null : custclueproType.trim();
    }

    public String getCustclueproName() {
        return custclueproName;
    }

    public void setCustclueproName(String custclueproName) {
        this.custclueproName = custclueproName == null ? null : custclueproName.trim();
    }

    public String getCustclueproInfo() {
        return custclueproInfo;
    }

    public void setCustclueproInfo(String custclueproInfo) {
        this.custclueproInfo = custclueproInfo == null ? null : custclueproInfo.trim();
    }

    public String getCustclueproUrl() {
        return custclueproUrl;
    }

    public void setCustclueproUrl(String custclueproUrl) {
        this.custclueproUrl = custclueproUrl == null ? null : custclueproUrl.trim();
    }

    public String getCustclueproUrl2() {
        return custclueproUrl2;
    }

    public void setCustclueproUrl2(String custclueproUrl2) {
        this.custclueproUrl2 = custclueproUrl2 == null ? null : custclueproUrl2.trim();
    }

    public String getCustclueproUrl1() {
        return custclueproUrl1;
    }

    public void setCustclueproUrl1(String custclueproUrl1) {
        this.custclueproUrl1 = custclueproUrl1 == null ? null : custclueproUrl1.trim();
    }

    public String getCustclueproOpcode() {
        return custclueproOpcode;
    }

    public void setCustclueproOpcode(String custclueproOpcode) {
        this.custclueproOpcode = custclueproOpcode == null ? null : custclueproOpcode.trim();
    }

    public String getCustclueproOpcode1() {
        return custclueproOpcode1;
    }

    public void setCustclueproOpcode1(String custclueproOpcode1) {
        this.custclueproOpcode1 = custclueproOpcode1 == null ? null : custclueproOpcode1.trim();
    }

    public String getCustclueproOpcode2() {
        return custclueproOpcode2;
    }

    public void setCustclueproOpcode2(String custclueproOpcode2) {
        this.custclueproOpcode2 = custclueproOpcode2 == null ? null : custclueproOpcode2.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The argument's Date object is stored, not a copy. Mutating it afterwards shows through
     * getGmtCreate, and the same holds for setGmtModified.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * No validation is done; null and any integer value are accepted.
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

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
