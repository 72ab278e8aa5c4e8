/*
 * Holds one flag setting record with an id, code, scope, type, description, three extra text
 * values, tenant code, create and modify times, memo and state. Each setter that takes a String
 * trims it before storing, while the Integer and Date setters store the value unchanged. No setter
 * checks values against each other, so any field may stay null until it is set.
 */
package com.talvibex.laser.service.adapter.yfw.model;

import java.util.Date;

/**
 * Setter-only state with no constructor logic, so a new instance has every field null until
 * populated.
 */
public class DdFalgSetting {
    /** 表的主键 */
    private Integer flagSettingId;

    /** 标识代码 */
    private String flagSettingCode;

    /** 标识范围 */
    private String flagSettingScope;

    /** 标识类型 */
    private String flagSettingType;

    /** 标识描述 */
    private String flagSettingInfo;

    /**
     * Stored trimmed by its setter, like the other string fields.
     */
    private String flagSettingPro;

    private String flagSettingPro1;

    private String flagSettingPro2;

    /** 租户 */
    private String tenantCode;

    /** 创建时间 */
    private Date gmtCreate;

    /** 修改时间 */
    private Date gmtModified;

    /** 备注 */
    private String memo;

    /** 状态 */
    private Integer dataState;

    public Integer getFlagSettingId() {
        return flagSettingId;
    }

    public void setFlagSettingId(Integer flagSettingId) {
        // Boxed Integer, so null is a legal value and means the key has not been assigned yet.
        this.flagSettingId = flagSettingId;
    }

    public String getFlagSettingCode() {
        return flagSettingCode;
    }

    public void setFlagSettingCode(String flagSettingCode) {
        // The null check keeps null as null instead of throwing on trim; for example " A1 " is
        // stored as "A1", and a value of only spaces becomes an empty string.
        this.flagSettingCode = flagSettingCode == null ? null : flagSettingCode.trim();
    }

    public String getFlagSettingScope() {
        return flagSettingScope;
    }

    public void setFlagSettingScope(String flagSettingScope) {
        this.flagSettingScope = flagSettingScope == null ? null : flagSettingScope.trim();
    }

    public String getFlagSettingType() {
        return flagSettingType;
    }

    public void setFlagSettingType(String flagSettingType) {
        this.flagSettingType = flagSettingType == null ? null : flagSettingType.trim();
    }

    public String getFlagSettingInfo() {
        return flagSettingInfo;
    }

    public void setFlagSettingInfo(String flagSettingInfo) {
        this.flagSettingInfo = flagSettingInfo == null ? null : flagSettingInfo.trim();
    }

    public String getFlagSettingPro() {
        return flagSettingPro;
    }

    public void setFlagSettingPro(String flagSettingPro) {
        this.flagSettingPro = flagSettingPro == null ? null : flagSettingPro.trim();
    }

    public String getFlagSettingPro1() {
        return flagSettingPro1;
    }

    public void setFlagSettingPro1(String flagSettingPro1) {
        this.flagSettingPro1 = flagSettingPro1 == null ? null : flagSettingPro1.trim();
    }

    public String getFlagSettingPro2() {
        return flagSettingPro2;
    }

    public void setFlagSettingPro2(String flagSettingPro2) {
        this.flagSettingPro2 = flagSettingPro2 == null ? null : flagSettingPro2.trim();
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
        // The caller's Date object itself is stored, so changing that object later also changes
        // this record's creation time.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Same as the creation time: the caller's Date object is stored, so later changes to it
        // show through.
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
        // Any Integer, including null, is accepted; no range of states is enforced here.
        this.dataState = dataState;
    }
}
