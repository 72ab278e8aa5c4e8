/*
 * Represents one stored contract settings row as the mapper reads and writes it. Beyond the domain
 * fields it adds create and modify timestamps, a data state and a memo. Each String setter trims
 * its input and keeps null as null, so " T01 " is stored as "T01" and an all-blank string becomes
 * empty. Integer and Date setters store exactly what they receive.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Plain mutable bean with no validation or defaults; any field stays null until set.
 */
public class OcContractSettings {
    /**
     * 序号
     */
    private Integer contractSettingsId;

    /**
     * 订单设置编号
     */
    private String contractSettingsCode;

    /**
     * 支付时限
     */
    private Integer playDays;

    /**
     * 收货时限
     */
    private Integer receiveDays;

    /**
     * 评价时限
     */
    private Integer appraiseDays;

    /**
     * 新增时间
     */
    private Date gmtCreate;

    /**
     * 新增人
     */
    private String gmtCreatePer;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 修改人
     */
    private String gmtModifiedPer;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 描述
     */
    private String memo;

    /**
     * 租户CODE
     */
    private String tenantCode;

    public Integer getContractSettingsId() {
        return contractSettingsId;
    }

    public void setContractSettingsId(Integer contractSettingsId) {
        this.contractSettingsId = contractSettingsId;
    }

    public String getContractSettingsCode() {
        return contractSettingsCode;
    }

    public void setContractSettingsCode(String contractSettingsCode) {
        // Trimming means codes that differ only in surrounding spaces end up equal once set; for
        // example "A1 " and " A1" both become "A1".
        this.contractSettingsCode = contractSettingsCode == null ? null : contractSettingsCode.trim();
    }

    public Integer getPlayDays() {
        return playDays;
    }

    public void setPlayDays(Integer playDays) {
        this.playDays = playDays;
    }

    public Integer getReceiveDays() {
        return receiveDays;
    }

    public void setReceiveDays(Integer receiveDays) {
        this.receiveDays = receiveDays;
    }

    public Integer getAppraiseDays() {
        return appraiseDays;
    }

    public void setAppraiseDays(Integer appraiseDays) {
        this.appraiseDays = appraiseDays;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object also change
     * this record's timestamp.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtCreatePer() {
        return gmtCreatePer;
    }

    public void setGmtCreatePer(String gmtCreatePer) {
        this.gmtCreatePer = gmtCreatePer == null ? null : gmtCreatePer.trim();
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getGmtModifiedPer() {
        return gmtModifiedPer;
    }

    public void setGmtModifiedPer(String gmtModifiedPer) {
        this.gmtModifiedPer = gmtModifiedPer == null ? null : gmtModifiedPer.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * The data state is a bare Integer; nothing in this class limits which numbers may be stored.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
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
}
