/*
 * Holds a backup copy of one push list entry, with the same fields as the list model plus its own
 * channelsendlistbakId. Fields are filled through setters and read through getters with no
 * cross-checks, so copying a list entry into it means calling each setter in turn, and the String
 * setters trim what they receive. Null passes through every setter unchanged, so any field that is
 * not copied stays null.
 */
package com.talvibex.laser.service.em.model;

import java.util.Date;

/**
 * 渠道信息推送列表流水信息存储模型
 *
 *
 */
public class EmChannelSendListBak {

    /**
     * Boxed Integer, separate from the list entry's channelsendlistId, and null until it is set.
     */
    private Integer channelsendlistbakId;

    /**
     * 推送列表标识
     */
    private String channelsendlistCode;

    /**
     * 记录标识
     */
    private String channelsendCode;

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
        // Like every String setter here, it trims both ends and keeps null, so "L-9 " is stored as
        // "L-9".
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
        // State is stored without any check, so any Integer value the caller passes, including
        // null, is kept as given.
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
        // The member code is trimmed, so a value copied from a list entry, which was already
        // trimmed there, comes out the same.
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
     * Stores the caller's Date object itself, so a timestamp copied from a list entry is the same
     * object in both models unless a new Date is made.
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
     * The push text is trimmed on the way in, and since trimming a value a second time leaves it
     * unchanged, text copied between the list and backup models stays identical.
     */
    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
