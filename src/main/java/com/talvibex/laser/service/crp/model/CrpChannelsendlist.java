/*
 * Data holder for the items that EsSendEngineService queues and saves. getChannelsendlistCode and
 * getTenantCode form the queue key, and getDataState is sent back when a failure memo is written.
 * The other fields carry the parent channelsendCode, API code, op code, state, type, memo, member,
 * timestamps, direction and text. String setters trim and keep null, and the remaining setters
 * store their value as given.
 */
package com.talvibex.laser.service.crp.model;

import java.util.Date;

public class CrpChannelsendlist {
    private Integer channelsendlistId;
    private String channelsendCode;
    /**
     * Together with tenantCode this forms the key built by EsSendEngineService.getKey, so both
     * should be set before the item is queued.
     */
    private String channelsendlistCode;
    private String channelsendApiApicode;
    private String channelsendOpcode;
    private Integer channelsendState;
    private String channelsendType;
    /**
     * The failure path in EsSendEngineService.doStart writes its memo through the update map and
     * does not set this field.
     */
    private String memo;
    private String tenantCode;
    /**
     * Read by doStart on failure and passed in both state positions of the update call.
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
        // Trimmed on write, so " L01 " keys as L01; a null code stays null and, with tenant T1,
        // keys as "null-T1".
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
        // Stored as given with no range check; this holder does not interpret any state value.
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
        // A null here is passed on unchanged to the update call in doStart.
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
        // Stored by reference, so the caller's Date object and this field stay the same instance.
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
        // Trimmed on write like the other strings, so surrounding whitespace in the text body is
        // not kept.
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
