/*
 * Plain data holder with a getter and setter per field and no other behaviour. Its fields mirror
 * UmUserinfoQua, but it adds userinfoapplyCode, renames most fields with an apply prefix and has
 * no qualityCode. String setters trim and keep null; Integer and Date setters store values
 * unchanged.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoapplyQua {
    /**
     * Integer wrapper, null until set.
     */
    private Integer userinfoapplyQuaId;

    private String userinfoapplyQuaCode;

    /**
     * Held as a separate code from userinfoCode; nothing here ties the two together.
     */
    private String userinfoapplyCode;

    private String userinfoCode;

    private String userinfoCompname;

    private String userinfoapplyQuaKey;

    /**
     * Three value slots with no cross-check between them.
     */
    private String userinfoapplyQuaVaule;

    private String userinfoapplyQuaVaule1;

    private String userinfoapplyQuaVaule2;

    /**
     * Five URL slots, each trimmed separately and none checked for form.
     */
    private String userinfoapplyQuaUrl;

    private String userinfoapplyQuaUrl1;

    private String userinfoapplyQuaUrl2;

    private String userinfoapplyQuaUrl3;

    private String userinfoapplyQuaUrl4;

    /**
     * Timestamps are stored as given; nothing here sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Keeps the unprefixed name userinfoQuaLevel, matching the field in UmUserinfoQua; no range
     * check.
     */
    private Integer userinfoQuaLevel;

    private String memo;

    /**
     * Stored as given, with no allowed values enforced.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Returns the last value set, with no default.
     */
    public Integer getUserinfoapplyQuaId() {
        return userinfoapplyQuaId;
    }

    public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
        this.userinfoapplyQuaId = userinfoapplyQuaId;
    }

    public String getUserinfoapplyQuaCode() {
        return userinfoapplyQuaCode;
    }

    public void setUserinfoapplyQuaCode(String userinfoapplyQuaCode) {
        // Trims leading and trailing whitespace: "  A7 " becomes "A7", an all-space string becomes
        // empty, and null stays null.
        this.userinfoapplyQuaCode = userinfoapplyQuaCode == null ? null : userinfoapplyQuaCode.trim();
    }

    public String getUserinfoapplyCode() {
        return userinfoapplyCode;
    }

    public void setUserinfoapplyCode(String userinfoapplyCode) {
        // Same trim rule; UmUserinfoQua has no matching field, so this value has no counterpart
        // there.
        this.userinfoapplyCode = userinfoapplyCode == null ? null : userinfoapplyCode.trim();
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
        // Inner spaces survive; only the ends are trimmed.
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public String getUserinfoapplyQuaKey() {
        return userinfoapplyQuaKey;
    }

    public void setUserinfoapplyQuaKey(String userinfoapplyQuaKey) {
        // The key is trimmed like the values beside it; no uniqueness is enforced here.
        this.userinfoapplyQuaKey = userinfoapplyQuaKey == null ? null : userinfoapplyQuaKey.trim();
    }

    public String getUserinfoapplyQuaVaule() {
        return userinfoapplyQuaVaule;
    }

    public void setUserinfoapplyQuaVaule(String userinfoapplyQuaVaule) {
        // Values are trimmed, so surrounding spaces entered by a caller are lost.
        this.userinfoapplyQuaVaule = userinfoapplyQuaVaule == null ? null : userinfoapplyQuaVaule.trim();
    }

    public String getUserinfoapplyQuaVaule1() {
        return userinfoapplyQuaVaule1;
    }

    public void setUserinfoapplyQuaVaule1(String userinfoapplyQuaVaule1) {
        this.userinfoapplyQuaVaule1 = userinfoapplyQuaVaule1 == null ? null : userinfoapplyQuaVaule1.trim();
    }

    public String getUserinfoapplyQuaVaule2() {
        return userinfoapplyQuaVaule2;
    }

    public void setUserinfoapplyQuaVaule2(String userinfoapplyQuaVaule2) {
        this.userinfoapplyQuaVaule2 = userinfoapplyQuaVaule2 == null ? null : userinfoapplyQuaVaule2.trim();
    }

    public String getUserinfoapplyQuaUrl() {
        return userinfoapplyQuaUrl;
    }

    public void setUserinfoapplyQuaUrl(String userinfoapplyQuaUrl) {
        this.userinfoapplyQuaUrl = userinfoapplyQuaUrl == null ? null : userinfoapplyQuaUrl.trim();
    }

    public String getUserinfoapplyQuaUrl1() {
        return userinfoapplyQuaUrl1;
    }

    public void setUserinfoapplyQuaUrl1(String userinfoapplyQuaUrl1) {
        this.userinfoapplyQuaUrl1 = userinfoapplyQuaUrl1 == null ? null : userinfoapplyQuaUrl1.trim();
    }

    public String getUserinfoapplyQuaUrl2() {
        return userinfoapplyQuaUrl2;
    }

    public void setUserinfoapplyQuaUrl2(String userinfoapplyQuaUrl2) {
        this.userinfoapplyQuaUrl2 = userinfoapplyQuaUrl2 == null ? null : userinfoapplyQuaUrl2.trim();
    }

    public String getUserinfoapplyQuaUrl3() {
        return userinfoapplyQuaUrl3;
    }

    public void setUserinfoapplyQuaUrl3(String userinfoapplyQuaUrl3) {
        this.userinfoapplyQuaUrl3 = userinfoapplyQuaUrl3 == null ? null : userinfoapplyQuaUrl3.trim();
    }

    public String getUserinfoapplyQuaUrl4() {
        return userinfoapplyQuaUrl4;
    }

    public void setUserinfoapplyQuaUrl4(String userinfoapplyQuaUrl4) {
        this.userinfoapplyQuaUrl4 = userinfoapplyQuaUrl4 == null ? null : userinfoapplyQuaUrl4.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date reference, so later mutation of that Date shows through the
        // getter.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Same reference storage as gmtCreate.
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        // Nullable Integer stored without checks.
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // A memo of only spaces becomes the empty string, not null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // No trimming or checks apply to this Integer.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Trimmed like the other codes.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so "T1 " and "T1" are stored alike.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
