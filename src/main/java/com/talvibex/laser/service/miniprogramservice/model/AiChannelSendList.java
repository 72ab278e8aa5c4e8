/*
 * Holds one channel send list record as a plain mutable bean with no logic beyond normalizing
 * input. String setters strip leading and trailing whitespace and let null through unchanged,
 * while the Integer and Date setters store their argument exactly as given. Getters return
 * whatever was last set. Nothing is validated or defaulted, and every field stays null until its
 * setter runs, so callers must set any value they later read.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

public class AiChannelSendList {
    /**
     * Numeric identifier, kept as a boxed Integer so an unsaved record can hold null; its setter
     * does no trimming or range check.
     */
    private Integer channelsendlistId;

    private String channelsendCode;

    private String channelsendlistCode;

    private String channelsendApiApicode;

    private String channelCode;

    private String channelsendType;

    private String channelsendOpcode;

    private String channelsendOpcode2;

    private String channelsendOpcode1;

    private String channelsendOpremark;

    private String memo;

    private String tenantCode;

    /**
     * Boxed state value; the class gives no meaning to particular numbers and accepts any Integer,
     * including null.
     */
    private Integer dataState;

    private String memberCode;

    /**
     * The creation and modification timestamps are plain java.util.Date references that change
     * only through their setters; nothing here fills them in automatically.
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
        // Every String setter follows this pattern: null stays null, "  A01 " becomes "A01", and a
        // string of only spaces becomes an empty string rather than null, so code that tests for
        // absence must check both.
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType == null ? null : channelsendType.trim();
    }

    public String getChannelsendOpcode() {
        return channelsendOpcode;
    }

    public void setChannelsendOpcode(String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode == null ? null : channelsendOpcode.trim();
    }

    public String getChannelsendOpcode2() {
        return channelsendOpcode2;
    }

    public void setChannelsendOpcode2(String channelsendOpcode2) {
        this.channelsendOpcode2 = channelsendOpcode2 == null ? null : channelsendOpcode2.trim();
    }

    public String getChannelsendOpcode1() {
        return channelsendOpcode1;
    }

    public void setChannelsendOpcode1(String channelsendOpcode1) {
        this.channelsendOpcode1 = channelsendOpcode1 == null ? null : channelsendOpcode1.trim();
    }

    public String getChannelsendOpremark() {
        return channelsendOpremark;
    }

    public void setChannelsendOpremark(String channelsendOpremark) {
        this.channelsendOpremark = channelsendOpremark == null ? null : channelsendOpremark.trim();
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
        // Stores the caller's Date object itself rather than a copy. A later setTime on that
        // object also changes this record's value, and getGmtCreate hands out the same reference.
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
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        // Free text is trimmed like the codes, so leading indentation or a trailing newline from
        // the caller is removed before storing, while inner whitespace is kept.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
