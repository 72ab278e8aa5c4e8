/*
 * Holds one flag setting record: id, code, scope, type, info, three pro values, tenant code, two
 * timestamps, memo and data state. Every String setter trims its argument and passes null through,
 * so stored strings never carry leading or trailing whitespace, and a blank string becomes empty
 * rather than null. Date and Integer setters store what they are given.
 */
package com.talvibex.laser.service.adapter.jd.model;

import java.util.Date;

public class DdFalgSetting {
	
    /**
     * Boxed, so an unset id reads as null rather than 0.
     */
    private Integer flagSettingId;

    private String flagSettingCode;

    private String flagSettingScope;

    private String flagSettingType;

    private String flagSettingInfo;

    private String flagSettingPro;

    private String flagSettingPro1;

    private String flagSettingPro2;

    private String tenantCode;

    /**
     * Both dates are stored by reference with no copy, so later changes to the passed Date also
     * change this object.
     */
    private Date gmtCreate;

    /**
     * No setter here touches this value; it changes only when setGmtModified is called.
     */
    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getFlagSettingId() {
        return flagSettingId;
    }

    public void setFlagSettingId(Integer flagSettingId) {
        this.flagSettingId = flagSettingId;
    }

    public String getFlagSettingCode() {
        return flagSettingCode;
    }

    public void setFlagSettingCode(String flagSettingCode) {
        // Example: "  A1 " is stored as "A1"; null is checked first because calling trim on it
        // would throw.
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
        // The same trim applies here, so an equality check between the stored code and an
        // untrimmed input such as "T01 " does not match.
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
     * Stored as given; there is no range check, and null is allowed.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	
    
   
}
