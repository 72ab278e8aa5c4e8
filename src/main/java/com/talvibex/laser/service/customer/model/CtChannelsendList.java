/*
 * Holds one record of text codes, a numeric state, member and tenant codes, two timestamps and
 * free-text fields as a mutable bean with one getter and one setter per field. Each String setter
 * passes null through and otherwise stores the trimmed value. Leading and trailing characters up
 * to U+0020 are therefore removed before storage: setChannelCode("  A1 ") stores "A1", and "   "
 * becomes an empty string rather than null. Integer and Date setters store the argument as given.
 * No setter reads another field, so fields can be set in any order.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

public class CtChannelsendList {
    /**
     * Held as an Integer rather than an int, so the id stays null until it is set. Callers that
     * unbox it to int must check for null first or get a NullPointerException.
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
     * Stored without any range or null check; any Integer, including null or a negative number, is
     * kept as passed.
     */
    private Integer dataState;

    private String memberCode;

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
        // The null test must come first because calling trim on null throws NullPointerException.
        // When there is nothing to strip, trim hands back the same string.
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

    /**
     * The caller's Date object itself is kept, not a copy. Changing that Date afterwards also
     * changes what getGmtCreate returns, and the same holds for setGmtModified.
     */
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
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    /**
     * Trimming applies to the text as a whole. Leading indentation and trailing newlines of a
     * multi-line body are dropped on set, while inner line breaks and spaces are kept.
     */
    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
