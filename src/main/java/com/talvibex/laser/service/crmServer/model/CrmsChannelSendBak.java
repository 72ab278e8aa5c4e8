/*
 * Plain data holder with a getter and setter per field and no logic beyond trimming. Every String
 * setter trims leading and trailing whitespace and keeps null as null, so "  A1 " is stored as
 * "A1" and "   " as "". Integer and Date values are stored exactly as given.
 */
package com.talvibex.laser.service.crmServer.model;

import java.util.Date;

public class CrmsChannelSendBak {
    /**
     * Boxed Integer fields like this one start as null and can be returned as null, so unboxing an
     * unset getter result into an int throws NullPointerException.
     */
    private Integer channelsendBakId;

    private String channelsendBakCode;

    private String channelsendCode;

    private String channelsendOpcode;

    private Integer channelsendState;

    private String channelsendType;

    private String channelsendDir;

    private String memo;

    private String tenantCode;

    private Integer dataState;

    /**
     * The Date setters keep the caller's object itself rather than a copy, so later changes to
     * that Date also change the value seen here.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Trimmed like the other strings, so whitespace at either end of the text is lost on set.
     */
    private String channelsendTxt;

    public Integer getChannelsendBakId() {
        return channelsendBakId;
    }

    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
    }

    public String getChannelsendBakCode() {
        return channelsendBakCode;
    }

    public void setChannelsendBakCode(String channelsendBakCode) {
        this.channelsendBakCode = channelsendBakCode == null ? null : channelsendBakCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendOpcode() {
        return channelsendOpcode;
    }

    public void setChannelsendOpcode(String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode == null ? null : channelsendOpcode.trim();
    }

    public Integer getChannelsendState() {
        return channelsendState;
    }

    public void setChannelsendState(Integer channelsendState) {
        this.channelsendState = channelsendState;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType == null ? null : channelsendType.trim();
    }

    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // An all-whitespace memo is stored as the empty string, not as null.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Because of trimming, " T01" and "T01" set here end up as the same stored value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
