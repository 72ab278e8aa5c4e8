/*
 * Plain data holder for a CrpChannelsendBak record. It carries an id, its own bak code, a
 * channelsendCode, an op code, a state, a type, a direction, a memo, a tenant, a data state, two
 * timestamps and a text body. Every String setter trims its argument and keeps null as null, while
 * the Integer and Date setters store the value unchanged. Nothing is validated and no field has a
 * default, so an unset field reads as null.
 */
package com.talvibex.laser.service.crp.model;

import java.util.Date;

public class CrpChannelsendBak {
    /**
     * Numeric id kept apart from the string channelsendBakCode; nothing here ties the two
     * together.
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
    private Date gmtCreate;
    private Date gmtModified;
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
        // Trimming happens on write, so " B01 " is stored as "B01", and an all-space value becomes
        // an empty string rather than null.
        this.channelsendBakCode = channelsendBakCode == null ? null : channelsendBakCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        // The same name appears on CrpChannelsend, which SendService keys by channelsendCode with
        // tenantCode.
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
        // Integer setters neither convert nor check ranges, so null and any int value are stored
        // as given.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like every other string field, so a tenant set as " T1 " compares equal to "T1".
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
        // The Date is stored by reference, so later changes to the passed object show through
        // getGmtCreate.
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
        // The text body is trimmed too, so leading and trailing whitespace in it is lost.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
