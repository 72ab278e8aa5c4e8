/*
 * Plain data holder for one deposit share record, used only through getters and setters with no
 * other logic. Every String setter trims leading and trailing whitespace and keeps null as null,
 * so stored strings never carry surrounding spaces. The Integer, BigDecimal and Date setters store
 * the argument unchanged, with no checks, and getters return the stored field directly.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同保证金共享模型
 */
public class PtOpcontractDepositShare {

    /**
     * 自增id
     */
    private Integer opcontractDepositShareId;

    /**
     * 保证金共享编号
     */
    private String opcontractDepositShareCode;

    /**
     * 用户编码
     */
    private String userinfoCode;

    /**
     * 用户公司名称
     */
    private String userinfoCompname;

    /**
     * Undocumented, but handled like the other strings: setUserinfoParentCode trims it before
     * storing.
     */
    private String userinfoParentCode;

    /**
     * Also trimmed on set by setUserinfoParentName; null stays null.
     */
    private String userinfoParentName;

    /**
     * 保证金余额
     */
    private BigDecimal depositBalance;

    /**
     * 渠道
     */
    private String shareChannel;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 更新时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * Stored as given by setDataState, with no range check, so null or any integer is accepted.
     */
    private Integer dataState;

    /**
     * 租户
     */
    private String tenantCode;

    public Integer getOpcontractDepositShareId() {
        return opcontractDepositShareId;
    }

    public void setOpcontractDepositShareId(Integer opcontractDepositShareId) {
        this.opcontractDepositShareId = opcontractDepositShareId;
    }

    public String getOpcontractDepositShareCode() {
        return opcontractDepositShareCode;
    }

    public void setOpcontractDepositShareCode(String opcontractDepositShareCode) {
        // Trim removes only outer whitespace: " DS01 " is stored as "DS01", "DS 01" keeps its
        // inner space, and an all-space string becomes empty text rather than null.
        this.opcontractDepositShareCode = opcontractDepositShareCode == null ? null : opcontractDepositShareCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode == null ? null : userinfoParentCode.trim();
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName == null ? null : userinfoParentName.trim();
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        // No scale, sign or null check is applied, so a negative or null balance is stored exactly
        // as passed.
        this.depositBalance = depositBalance;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel == null ? null : shareChannel.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's Date reference rather than a copy, so later changes to that Date
        // object also change this record's value.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // A null memo stays null; a memo of only spaces is stored as empty text.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
