/*
 * Plain data holder for one user qualification record: identifiers, a quality code, userinfoQuaKey
 * with userinfoQuaVaule and its two numbered variants, five URL fields, a level, state, timestamps
 * and tenant. It has no logic beyond getters and setters. Every String setter trims outer
 * whitespace and keeps null as null. The Integer and Date setters store the argument unchanged,
 * and every getter returns the field directly.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;

/**
 * Has no constructor of its own, so Java's default no-argument constructor leaves every field null
 * until a setter runs.
 */
public class UmUserinfoQua {
    /**
     * 自增id
     */
    private Integer userinfoQuaId;

    /**
     * 用户信息资质编号
     */
    private String userinfoQuaCode;

    /**
     * 用户编码
     */
    private String userinfoCode;

    /**
     * Undocumented; setUserinfoCompname trims it and keeps null as null.
     */
    private String userinfoCompname;

    /**
     * 资质编码
     */
    private String qualityCode;

    /**
     * 用户资质KEY
     */
    private String userinfoQuaKey;

    /**
     * 用户资质值
     */
    private String userinfoQuaVaule;

    /**
     * Undocumented; like userinfoQuaVaule it is trimmed by its setter.
     */
    private String userinfoQuaVaule1;

    /**
     * Same handling as userinfoQuaVaule1: trimmed on set, null kept.
     */
    private String userinfoQuaVaule2;

    /**
     * 用户资质信息URL
     */
    private String userinfoQuaUrl;

    /**
     * 用户资质信息URL1
     */
    private String userinfoQuaUrl1;

    /**
     * 用户资质信息URL2
     */
    private String userinfoQuaUrl2;

    /**
     * 用户资质信息URL3
     */
    private String userinfoQuaUrl3;

    /**
     * 用户资质信息URL4
     */
    private String userinfoQuaUrl4;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 更新时间
     */
    private Date gmtModified;

    /**
     * 资质级别
     */
    private Integer userinfoQuaLevel;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 应用编码
     */
    private String appmanageIcode;

    /**
     * 租户
     */
    private String tenantCode;

    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }

    public void setUserinfoQuaId(Integer userinfoQuaId) {
        // The id is an Integer, so null is allowed and no sign or range check is made.
        this.userinfoQuaId = userinfoQuaId;
    }

    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }

    public void setUserinfoQuaCode(String userinfoQuaCode) {
        // Trimming means " Q01 " and "Q01" are stored the same, so codes compared after setting
        // ignore outer spaces; inner spaces are kept.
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
        // qualityCode is trimmed the same way; a blank string becomes empty text, not null.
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
        // Only outer whitespace is removed, so a value such as " 12 34 " is stored as "12 34".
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
        // URLs are trimmed but not otherwise checked; any text, including an empty string, is
        // accepted.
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
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }

    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }

    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        // userinfoQuaUrl4 follows the same trim rule as userinfoQuaUrl.
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference, not a copy, so changing that Date object afterwards
        // also changes gmtCreate here.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // gmtModified is set independently of gmtCreate; no ordering between the two dates is
        // enforced.
        this.gmtModified = gmtModified;
    }

    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }

    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        // Any Integer, including null or a negative number, is stored as the level without checks.
        this.userinfoQuaLevel = userinfoQuaLevel;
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
        // dataState is stored unchecked, like userinfoQuaLevel.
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
        // The tenant code is trimmed, so " T1 " is stored as "T1".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
