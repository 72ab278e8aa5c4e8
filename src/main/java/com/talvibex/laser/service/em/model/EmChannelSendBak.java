/*
 * Holds one backup row of a channel push record as plain fields with getters and setters, carrying
 * the record's codes, state, type, direction, memo, tenant, timestamps and text. Nothing is
 * validated or computed. The only work is in the String setters, which trim surrounding whitespace
 * and keep null as null, so values read back never carry leading or trailing blanks.
 */
package com.talvibex.laser.service.em.model;

import java.util.Date;

/**
 * 渠道信息推送流水信息存储模型
 *
 *
 */
public class EmChannelSendBak {

    /**
     * Boxed Integer, so it is null from construction until set, and the setter stores whatever it
     * is given, including null.
     */
    private Integer channelsendBakId;

    /**
     * 备份标识
     */
    private String channelsendBakCode;

    /**
     * 推送记录标识
     */
    private String channelsendCode;

    /**
     * 推送处理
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
     * 推送方向
     */
    private String channelsendDir;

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
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 更新时间
     */
    private Date gmtModified;

    /**
     * 推送参数
     */
    private String channelsendTxt;

    public Integer getChannelsendBakId() {
        return channelsendBakId;
    }

    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
    }

    public String getChannelsendBakCode() {
        return channelsendBakCode;
    }

    public void setChannelsendBakCode(String channelsendBakCode) {
        // Every String setter in this class trims the same way: "  A01 " is stored as "A01", an
        // all-blank value becomes the empty string, and null is kept as null rather than turned
        // into an empty string.
        this.channelsendBakCode = channelsendBakCode == null ? null : channelsendBakCode.trim();
    }

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode == null ? null : channelsendCode.trim();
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

    /**
     * Integer state values are stored untouched, with no range check, so any number or null the
     * caller passes is kept.
     */
    public void setChannelsendState(Integer channelsendState) {
        this.channelsendState = channelsendState;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType == null ? null : channelsendType.trim();
    }

    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir == null ? null : channelsendDir.trim();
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The field keeps the same Date object the caller passed, so changing that object later also
     * changes what getGmtCreate returns.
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

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    /**
     * The push text is trimmed like the other strings, so whitespace at either end of the text is
     * dropped before it is stored.
     */
    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt == null ? null : channelsendTxt.trim();
    }
}
