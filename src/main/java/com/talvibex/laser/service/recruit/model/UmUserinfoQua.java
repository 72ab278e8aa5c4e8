/*
 * Holds one record of key, value and url strings alongside dates, a level and a state number, as a
 * mutable bean with a getter and setter per field and no other behaviour. Most String setters trim
 * their input and keep null as null, but the setters for userinfoQuaVaule3 through
 * userinfoQuaVaule7 store the string exactly as given. No constructor is declared, so every field
 * starts null, and setters may be called in any order since none reads another field.
 */
package com.talvibex.laser.service.recruit.model;

import java.util.Date;

/**
 * No equals, hashCode or toString is defined, so instances compare and print by object identity.
 */
public class UmUserinfoQua {
    private Integer userinfoQuaId;

    private String userinfoQuaCode;

    private String userinfoCode;

    private String userinfoCompname;

    private String qualityCode;

    private String userinfoQuaKey;

    /**
     * First of eight value fields, the unnumbered one and 1 to 7; nothing here links them to each
     * other or to userinfoQuaKey.
     */
    private String userinfoQuaVaule;

    private String userinfoQuaVaule1;

    private String userinfoQuaVaule2;

    private String userinfoQuaVaule3;

    private String userinfoQuaVaule4;

    private String userinfoQuaVaule5;

    private String userinfoQuaVaule6;

    private String userinfoQuaVaule7;

    /**
     * First of five url fields, the unnumbered one and 1 to 4, each set and trimmed independently.
     */
    private String userinfoQuaUrl;

    private String userinfoQuaUrl1;

    private String userinfoQuaUrl2;
    private String userinfoQuaUrl3;
    private String userinfoQuaUrl4;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Integer with no range check; reads back null until a value is set.
     */
    private Integer userinfoQuaLevel;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode == null ? null : userinfoQuaCode.trim();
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

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode == null ? null : qualityCode.trim();
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        // Trims the input: " x " is stored as "x", a blank string becomes empty rather than null,
        // and null stays null.
        this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
    }

    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }

    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
    }

    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }

    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
    }

    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }

    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
    }

    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }

    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
    }

    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }

    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
    }
    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }

    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        // Trimmed like userinfoQuaUrl, userinfoQuaUrl1 and userinfoQuaUrl2.
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }

    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
    }
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date instance, so later changes to that object show through
        // getGmtCreate.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        // Stored as given; negative values and null are accepted.
        this.userinfoQuaLevel = userinfoQuaLevel;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Only the ends of the memo are trimmed; inner whitespace is kept.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        // Trimmed before storing; null passes through.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getUserinfoQuaVaule3() {
        return userinfoQuaVaule3;
    }

    public void setUserinfoQuaVaule3(String userinfoQuaVaule3) {
        // Stored without the trim applied by the other value setters, so " x " reads back as " x
        // ", with its spaces kept.
        this.userinfoQuaVaule3 = userinfoQuaVaule3;
    }

    public String getUserinfoQuaVaule4() {
        return userinfoQuaVaule4;
    }

    public void setUserinfoQuaVaule4(String userinfoQuaVaule4) {
        // Same as userinfoQuaVaule3: the string is stored untouched, whitespace and all.
        this.userinfoQuaVaule4 = userinfoQuaVaule4;
    }

    public String getUserinfoQuaVaule5() {
        return userinfoQuaVaule5;
    }

    public void setUserinfoQuaVaule5(String userinfoQuaVaule5) {
        // Untrimmed, like userinfoQuaVaule3 and userinfoQuaVaule4.
        this.userinfoQuaVaule5 = userinfoQuaVaule5;
    }

    public String getUserinfoQuaVaule6() {
        return userinfoQuaVaule6;
    }

    public void setUserinfoQuaVaule6(String userinfoQuaVaule6) {
        // Untrimmed; a blank string stays blank instead of becoming empty.
        this.userinfoQuaVaule6 = userinfoQuaVaule6;
    }

    public String getUserinfoQuaVaule7() {
        return userinfoQuaVaule7;
    }

    public void setUserinfoQuaVaule7(String userinfoQuaVaule7) {
        // Last untrimmed value setter; stores exactly what it is given, including null.
        this.userinfoQuaVaule7 = userinfoQuaVaule7;
    }
}
