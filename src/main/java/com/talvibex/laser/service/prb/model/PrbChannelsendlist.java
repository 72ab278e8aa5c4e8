/*
 * Holds one record made of codes, two state integers, tenant and member codes, free text and two
 * timestamps, read and written only through getters and setters that do no validation. Each String
 * setter trims its argument and keeps null as null, so " A1 " is stored as "A1" and an all-blank
 * string becomes an empty string, not null. Integer and Date setters store the value exactly as
 * given.
 */
package com.talvibex.laser.service.prb.model;

import java.util.Date;

public class PrbChannelsendlist {
    /**
     * Numeric identifier; it is not trimmed or checked and stays null until setChannelsendlistId
     * is called.
     */
    private Integer channelsendlistId;

    private String channelsendCode;

    private String channelsendlistCode;

    private String channelsendApiApicode;

    private String channelsendOpcode;

    /**
     * Both state fields are boxed Integers, so an unset value is null and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer channelsendState;

    private String channelsendType;

    private String memo;

    private String tenantCode;

    private Integer dataState;

    private String memberCode;

    /**
     * The timestamp setters keep the caller's own Date object, so a later change to that Date
     * shows through the getter.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String channelsendDir;

    private String channelsendTxt;

    public Integer getChannelsendlistId() {
        return channelsendlistId;
    }

    public void setChannelsendlistId(Integer channelsendlistId) {
        this.channelsendlistId = channelsendlistId;
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        // Because of the trim, a code passed as " C01 " and one passed as "C01" end up as equal
        // stored values.
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode == null ? null : channelsendlistCode.trim();
    }

    public String getChannelsendApiApicode() {
        return channelsendApiApicode;
    }

    public void setChannelsendApiApicode(String channelsendApiApicode) {
        this.channelsendApiApicode = channelsendApiApicode == null ? null : channelsendApiApicode.trim();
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // The memo is trimmed like the codes, so leading indentation and trailing newlines in the
        // free text are dropped.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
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

    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        // channelsendDir is trimmed as well, so a path-like value loses any surrounding spaces.
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        // channelsendTxt is also trimmed, so text whose meaning depends on edge whitespace will
        // not come back unchanged from the getter.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
