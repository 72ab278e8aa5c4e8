/*
 * Carries one send-list item that EsSendEnginePutThread queues and EsSendEngineService processes.
 * It holds only plain fields with accessors. String setters trim and keep null, Integer and Date
 * setters store the argument as given, and nothing validates or defaults a value.
 */
package com.talvibex.laser.service.crms.model;

import java.util.Date;

public class CrmsChannelSendList  {
    private Integer channelsendlistId;

    private String channelsendCode;

    /**
     * channelsendlistCode together with tenantCode forms the engine key: code L7 and tenant T1
     * give L7-T1. It also tags the poll thread's log lines.
     */
    private String channelsendlistCode;

    private String channelsendApiApicode;

    private String channelsendOpcode;

    private Integer channelsendState;

    private String channelsendType;

    /**
     * doStart never sets memo on this object; the failure message goes to the stored row through a
     * separate map.
     */
    private String memo;

    /**
     * tenantCode is read by getKey and is passed to the state update when a save fails.
     */
    private String tenantCode;

    /**
     * dataState is sent to updateChannelSendListStateByCode in both state positions when the save
     * returns a message. This object's own value is not changed by that call.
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
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
    }

    public String getChannelsendlistCode() {
        return channelsendlistCode;
    }

    public void setChannelsendlistCode(String channelsendlistCode) {
        // Trimming happens before the value reaches the key, so " L7 " and "L7" give the same key.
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
        // There is no range check, and null is kept.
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

    /**
     * Date setters keep the caller's object, so later changes to that Date show here.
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

    public void setChannelsendTxt(String channelsendTxt) {
        // channelsendTxt is trimmed too, which drops whitespace at both ends of the text.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
