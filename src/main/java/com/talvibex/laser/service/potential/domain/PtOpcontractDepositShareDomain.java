/*
 * Holds one shared-deposit record as a plain mutable bean: a key, a record code, the current
 * customer and the merged customer it is grouped under, a deposit balance, a sharing channel and a
 * tenant code. Each field is read and replaced only through its own getter and setter, with no
 * checks and no derived values, so any field can be null until it is set. Every field except the
 * integer key carries a ColumnName label, and the class extends BaseDomain and implements
 * Serializable.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PtOpcontractDepositShareDomain extends BaseDomain implements Serializable {

    /**
     * 共享保证金主键
     */
    private Integer opcontractDepositShareId;
    /**
     * 共享保证金编码
     */
    @ColumnName("CODE")
    private String opcontractDepositShareCode;
    /**
     * 当前客户编码
     */
    @ColumnName("客户编码")
    private String userinfoCode;
    /**
     * 当前客户名称
     */
    @ColumnName("客户名称")
    private String userinfoCompname;
    /**
     * 合并客户编码
     */
    @ColumnName("合并客户编码")
    private String userinfoParentCode;
    /**
     * 合并客户名称
     */
    @ColumnName("合并客户名称")
    private String userinfoParentName;
    /**
     * 保证金余额
     */
    @ColumnName("保证金余额")
    private BigDecimal depositBalance;
    /**
     * 共享渠道
     */
    @ColumnName("共享渠道")
    private String shareChannel;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The key has no ColumnName label, unlike every other field in this class, and it stays null
     * until setOpcontractDepositShareId is called.
     */
    public Integer getOpcontractDepositShareId () {
        return opcontractDepositShareId;
    }

    public void setOpcontractDepositShareId (Integer opcontractDepositShareId) {
        this.opcontractDepositShareId = opcontractDepositShareId;
    }

    public String getOpcontractDepositShareCode () {
        return opcontractDepositShareCode;
    }

    public void setOpcontractDepositShareCode (String opcontractDepositShareCode) {
        this.opcontractDepositShareCode = opcontractDepositShareCode;
    }

    public String getUserinfoCode () {
        return userinfoCode;
    }

    public void setUserinfoCode (String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname () {
        return userinfoCompname;
    }

    public void setUserinfoCompname (String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserinfoParentCode () {
        return userinfoParentCode;
    }

    /**
     * The merged customer code is kept apart from userinfoCode, and nothing here links the two or
     * requires them to differ, so a record can name the same customer in both.
     */
    public void setUserinfoParentCode (String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName () {
        return userinfoParentName;
    }

    public void setUserinfoParentName (String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public BigDecimal getDepositBalance () {
        return depositBalance;
    }

    /**
     * Stores the BigDecimal as given, with no check on scale, sign or null, so a balance of 100.5
     * keeps scale 1 and a negative value is accepted unchanged.
     */
    public void setDepositBalance (BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public String getShareChannel () {
        return shareChannel;
    }

    public void setShareChannel (String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getTenantCode () {
        return tenantCode;
    }

    public void setTenantCode (String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
