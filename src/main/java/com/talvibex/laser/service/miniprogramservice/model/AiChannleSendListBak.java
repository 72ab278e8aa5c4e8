/*
 * Carries the same channel send fields as AiChannelSendList, but under its own identifier,
 * channelsendlistbakId, as a mutable bean whose only behavior is input normalization. String
 * setters trim surrounding whitespace and pass null through, while the Integer and Date setters
 * keep their argument untouched. The two classes share field names but not a type, so neither can
 * be assigned to the other, and copying between them goes through matching getter and setter
 * pairs.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

public class AiChannleSendListBak {
    /**
     * Identifier of this record, separate from channelsendlistCode below; as a boxed Integer it
     * reads as null until set.
     */
    private Integer channelsendlistbakId;

    /**
     * Declared before channelsendCode here, the reverse of the order in AiChannelSendList; only
     * declaration order differs, and the accessors behave alike.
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

    /**
     * Holds any Integer, null included; no value is rejected or mapped here.
     */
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
        // Trims like every String setter in this class: " CH-7 " is stored as "CH-7", null stays
        // null, and whitespace-only input ends up as the empty string.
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

    public void setDataState(Integer dataState) {
        // Unlike the String setters, this stores the boxed value unchanged, so passing null clears
        // the state.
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
        // Keeps a reference to the given Date rather than a copy, so the caller and this record
        // share one mutable object.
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
        // The text body is trimmed too, dropping leading and trailing spaces, tabs and line breaks
        // but leaving interior ones.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
