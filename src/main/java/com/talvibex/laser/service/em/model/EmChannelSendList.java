/*
 * Holds one entry of a channel push list as plain fields with getters and setters: the push record
 * code, its own list code, the API service code, operation code, state, type, memo, tenant,
 * member, timestamps, direction and push text. It has the channelsendCode field in common with the
 * push backup model, but nothing here checks that the code matches any record. Every String setter
 * trims surrounding whitespace and passes null through, while the Integer and Date setters store
 * their argument unchanged.
 */
package com.talvibex.laser.service.em.model;

import java.util.Date;

/**
 * 渠道信息推送列表信息模型
 *
 *
 */
public class EmChannelSendList {

    /**
     * Boxed Integer that stays null until setChannelsendlistId is called, since the class has no
     * constructor that fills it.
     */
    private Integer channelsendlistId;

    /**
     * 推送记录标识
     */
    private String channelsendCode;

    /**
     * 推送列表标识
     */
    private String channelsendlistCode;

    /**
     * 推送接口服务标识
     */
    private String channelsendApiApicode;

    /**
     * 处理编码
     */
    private String channelsendOpcode;

    /**
     * 推送状态
     */
    private Integer channelsendState;

    /**
     * 推送类型
     */
    private String channelsendType;

    /**
     * 描述
     */
    private String memo;

    /**
     * 租户标识
     */
    private String tenantCode;

    /**
     * 推送状态
     */
    private Integer dataState;

    /**
     * 服务会员
     */
    private String memberCode;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 更新时间
     */
    private Date gmtModified;

    /**
     * 推送方向
     */
    private String channelsendDir;

    /**
     * 推送参数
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
        // Example of the trimming: " CS001" becomes "CS001", while a string made only of spaces
        // becomes "" rather than null, so a missing code can show up as either null or empty.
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
        // The API service code is trimmed too, so two codes that differ only in spaces at their
        // ends become equal once stored.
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

    /**
     * dataState and channelsendState are separate Integer fields, and setting one never changes
     * the other.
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

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * The Date reference is kept as passed, so the model and the caller share one mutable object.
     */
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
     * Push text loses leading and trailing whitespace on the way in, including line breaks at its
     * ends, because String.trim drops every character up to the space code.
     */
    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
