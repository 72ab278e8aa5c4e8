/*
 * Carries the same text, state, member, tenant, timestamp and free-text fields as
 * CtChannelsendList, but keyed by its own channelsendlistbakId, as a mutable bean with one getter
 * and one setter per field. The two classes share no supertype or interface. Moving a record
 * between them therefore means copying each field through its getter and setter, and the id must
 * be handled on its own because the two names differ. String setters trim and keep null as null,
 * while Integer and Date setters store the argument unchanged.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

public class CtChannelsendListBak {
    /**
     * Held as an Integer, so an object that has not had its id set reports null. The value is
     * separate from CtChannelsendList's channelsendlistId, and nothing in this class links the
     * two.
     */
    private Integer channelsendlistbakId;

    /**
     * Declared before channelsendCode, which is the reverse of CtChannelsendList. When moving
     * values between the two classes, copy these fields by name rather than by position so they
     * are not swapped.
     */
    private String channelsendlistCode;

    private String channelsendCode;

    private String channelsendApiApicode;

    private String channelCode;

    private String channelsendType;

    private String channelsendOpcode;

    private String channelsendOpcode2;

    private String channelsendOpcode1;

    private String channelsendOpremark;

    private String memo;

    private String tenantCode;

    private Integer dataState;

    private String memberCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String channelsendDir;

    private String channelsendTxt;

    public Integer getChannelsendlistbakId() {
        return channelsendlistbakId;
    }

    public void setChannelsendlistbakId(Integer channelsendlistbakId) {
        this.channelsendlistbakId = channelsendlistbakId;
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        // A value such as " X-01\t" is stored as "X-01". Null stays null, and whitespace-only
        // input becomes an empty string.
        this.channelsendlistCode = channelsendlistCode == null ? null : channelsendlistCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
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

    /**
     * No range or null check is done; any Integer is accepted as the state.
     */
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
     * The Date reference is kept as passed. A Date shared with a CtChannelsendList while copying
     * stays shared, so later changes to it show up in both objects.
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
     * Only the ends of the text are trimmed; line breaks and spacing inside it survive unchanged.
     */
    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
