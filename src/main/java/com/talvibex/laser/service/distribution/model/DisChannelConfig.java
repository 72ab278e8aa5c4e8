/*
 * Holds one channel configuration record as plain mutable fields with getters and setters, and no
 * behavior beyond normalizing input. Every String setter trims surrounding whitespace and keeps
 * null as null, while the Integer and Date setters store the value as passed. Nothing here
 * validates values or ties fields together, so callers must fill in the codes and the tenant
 * themselves.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

public class DisChannelConfig {
    /**
     * Integer rather than int, so an unset id reads as null and must be checked before unboxing.
     */
    private Integer channelConfigId;

    private String channelApiCode;

    private String channelConfigCode;

    private String channelName;

    private String channelCode;

    private String channelConfigScope;

    private String channelConfigName;

    private String channelConfigShow;

    private String channelConfigKey;

    private String channelConfigType;

    /**
     * The base value and its three numbered siblings are four independent strings, and nothing
     * here orders or links them.
     */
    private String channelConfigValue;

    private String channelConfigValue1;

    private String channelConfigValue2;

    private String channelConfigValue3;

    /**
     * Like the value fields, these four strings are set and read separately, and each is trimmed
     * on the way in.
     */
    private String channelConfigAuvalue;

    private String channelConfigAuvalue1;

    private String channelConfigAuvalue2;

    private String channelConfigAuvalue3;

    private String tenantCode;

    /**
     * Dates are held by reference with no copy on set or get, so changing the Date object
     * afterward changes this record too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * A boxed Integer, so the state may be null when it was never set.
     */
    private Integer dataState;

    public Integer getChannelConfigId() {
        return channelConfigId;
    }

    public void setChannelConfigId(Integer channelConfigId) {
        this.channelConfigId = channelConfigId;
    }

    public String getChannelApiCode() {
        return channelApiCode;
    }

    public void setChannelApiCode(String channelApiCode) {
        // Trimming example: "  abc " is stored as "abc", and an all-blank "   " becomes the empty
        // string, not null.
        this.channelApiCode = channelApiCode == null ? null : channelApiCode.trim();
    }

    public String getChannelConfigCode() {
        return channelConfigCode;
    }

    public void setChannelConfigCode(String channelConfigCode) {
        this.channelConfigCode = channelConfigCode == null ? null : channelConfigCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Codes are stored trimmed, so an equals check against untrimmed input can fail even when
        // the text matches.
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelConfigScope() {
        return channelConfigScope;
    }

    public void setChannelConfigScope(String channelConfigScope) {
        this.channelConfigScope = channelConfigScope == null ? null : channelConfigScope.trim();
    }

    public String getChannelConfigName() {
        return channelConfigName;
    }

    public void setChannelConfigName(String channelConfigName) {
        this.channelConfigName = channelConfigName == null ? null : channelConfigName.trim();
    }

    public String getChannelConfigShow() {
        return channelConfigShow;
    }

    public void setChannelConfigShow(String channelConfigShow) {
        this.channelConfigShow = channelConfigShow == null ? null : channelConfigShow.trim();
    }

    public String getChannelConfigKey() {
        return channelConfigKey;
    }

    public void setChannelConfigKey(String channelConfigKey) {
        this.channelConfigKey = channelConfigKey == null ? null : channelConfigKey.trim();
    }

    public String getChannelConfigType() {
        return channelConfigType;
    }

    public void setChannelConfigType(String channelConfigType) {
        this.channelConfigType = channelConfigType == null ? null : channelConfigType.trim();
    }

    public String getChannelConfigValue() {
        return channelConfigValue;
    }

    public void setChannelConfigValue(String channelConfigValue) {
        // Only leading and trailing whitespace is removed, and any spaces inside the value are
        // kept as they are.
        this.channelConfigValue = channelConfigValue == null ? null : channelConfigValue.trim();
    }

    public String getChannelConfigValue1() {
        return channelConfigValue1;
    }

    public void setChannelConfigValue1(String channelConfigValue1) {
        this.channelConfigValue1 = channelConfigValue1 == null ? null : channelConfigValue1.trim();
    }

    public String getChannelConfigValue2() {
        return channelConfigValue2;
    }

    public void setChannelConfigValue2(String channelConfigValue2) {
        this.channelConfigValue2 = channelConfigValue2 == null ? null : channelConfigValue2.trim();
    }

    public String getChannelConfigValue3() {
        return channelConfigValue3;
    }

    public void setChannelConfigValue3(String channelConfigValue3) {
        this.channelConfigValue3 = channelConfigValue3 == null ? null : channelConfigValue3.trim();
    }

    public String getChannelConfigAuvalue() {
        return channelConfigAuvalue;
    }

    public void setChannelConfigAuvalue(String channelConfigAuvalue) {
        this.channelConfigAuvalue = channelConfigAuvalue == null ? null : channelConfigAuvalue.trim();
    }

    public String getChannelConfigAuvalue1() {
        return channelConfigAuvalue1;
    }

    public void setChannelConfigAuvalue1(String channelConfigAuvalue1) {
        this.channelConfigAuvalue1 = channelConfigAuvalue1 == null ? null : channelConfigAuvalue1.trim();
    }

    public String getChannelConfigAuvalue2() {
        return channelConfigAuvalue2;
    }

    public void setChannelConfigAuvalue2(String channelConfigAuvalue2) {
        this.channelConfigAuvalue2 = channelConfigAuvalue2 == null ? null : channelConfigAuvalue2.trim();
    }

    public String getChannelConfigAuvalue3() {
        return channelConfigAuvalue3;
    }

    public void setChannelConfigAuvalue3(String channelConfigAuvalue3) {
        this.channelConfigAuvalue3 = channelConfigAuvalue3 == null ? null : channelConfigAuvalue3.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed like the other strings, so a padded tenant from input is
        // stored without its padding.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stored as given: null is accepted, and no defaulting to the current time happens here.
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
        // The memo is trimmed like the other strings, so padding that the caller wants to keep is
        // lost.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored as given with no range check, so any Integer, including null, is accepted.
        this.dataState = dataState;
    }
}
