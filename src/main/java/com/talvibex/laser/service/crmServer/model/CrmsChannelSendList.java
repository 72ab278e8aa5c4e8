/*
 * Data holder for one list item handled by EsSendEngineService: EsSendEnginePutThread queues it,
 * EsSendEnginePollThread takes it, and doStart saves and sends it. Every String setter trims
 * surrounding whitespace and keeps null as null, while the other fields are stored as given. Of
 * its fields, the engine code here reads only channelsendlistCode, tenantCode and dataState.
 */
package com.talvibex.laser.service.crmServer.model;

import java.util.Date;

public class CrmsChannelSendList {
    private Integer channelsendlistId;

    private String channelsendCode;

    /**
     * Joined with tenantCode as "code-tenant" to form the key in EsSendEngineService.getKey, and
     * written into the poll thread's log entries.
     */
    private String channelsendlistCode;

    private String channelsendApiApicode;

    private String channelsendOpcode;

    private Integer channelsendState;

    private String channelsendType;

    /**
     * doStart does not set this field; it sends a failure message to
     * updateChannelSendListStateByCode in a map under the key "memo".
     */
    private String memo;

    /**
     * Trimmed on set, so " T01 " and "T01" produce the same getKey result.
     */
    private String tenantCode;

    /**
     * doStart passes this value in both state arguments when it stores a failure memo; it is null
     * if never set.
     */
    private Integer dataState;

    private String memberCode;

    /**
     * The Date setters keep the caller's object itself, so later changes to that Date show through
     * the getter.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String channelsendDir;

    /**
     * Trimming on set drops whitespace at either end of the text but keeps inner whitespace.
     */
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
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        // A null code stays null here, and getKey then builds "null-" followed by the tenant code.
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
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
