/*
 * Carries a member account's freeze details between API callers and the service, which copies its
 * properties onto a VdMemberAccount model before an insert or update. It holds no logic beyond
 * plain accessors. Each field except tenantCode carries a ColumnName label, and the class is
 * Serializable so instances can be passed as API parameters.
 */
package com.talvibex.laser.service.account.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Mutable bean with no validation: every setter stores its argument as given, except
 * setTenantCode, which trims it.
 */
public class VdMemberAccountDomainBean extends BaseDomain implements Serializable {

    /**
     * An explicit serialVersionUID stops Java from deriving one from the class shape; changing it
     * makes earlier serialized beans unreadable.
     */
    private static final long serialVersionUID = -3620830555718795748L;

    /**
     * Primary key; updateMemberAccount loads the stored row by this id and fails with its
     * .updateMemberAccount.null error when the id is null or matches nothing.
     */
    @ColumnName("自增列")
    private Integer id;

    /**
     * 会员编号
     */
    @ColumnName("会员编号")
    private String memberId;

    /**
     * 账户编号
     */
    @ColumnName("账户编号")
    private String accountId;

    /**
     * 账户类型
     */
    @ColumnName("账户类型")
    private String accountType;

    /**
     * 冻结方向(0:未冻结1:止出2:止入3:双向冻结(锁定))
     */
    @ColumnName("冻结方向,0:未冻结1:止出2:止入3:双向冻结(锁定)")
    private Integer freezeType;

    /**
     * 冻结状态（0-冻结处理中，1-冻结成功，2-解冻处理中，3-解冻成功）
     */
    @ColumnName("冻结状态（0-冻结处理中，1-冻结成功，2-解冻处理中，3-解冻成功）")
    private Integer freezeState;

    /**
     * 冻结时间
     */
    @ColumnName("冻结时间")
    private Date freezeTime;

    /**
     * 冻结周期(单位：天)
     */
    @ColumnName("冻结周期(单位：天)")
    private Integer freezePeriod;

    /**
     * 风险等级
     */
    @ColumnName("风险等级")
    private Integer riskLevel;

    /**
     * 解冻时间
     */
    @ColumnName("解冻时间")
    private Date unfreezeTime;

    /**
     * 预计解冻时间
     */
    @ColumnName("预计解冻时间")
    private Date expectUnfreezeTime;

    /**
     * 冻结原因
     */
    @ColumnName("冻结原因")
    private String freezeReason;

    /**
     * 创建者ID
     */
    @ColumnName("创建者ID")
    private String operatorId;

    /**
     * 最后操作者ID
     */
    @ColumnName("最后操作者ID")
    private String lastOperatorId;

    /**
     * 租户编码
     */
    private String tenantCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Held as a String, but once copied to the model the unfreeze job parses it with Long.valueOf,
     * so a non-numeric value makes that account fail and be logged on every run.
     */
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Integer getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(Integer freezeType) {
        this.freezeType = freezeType;
    }

    /**
     * The unfreeze job selects only rows in state 1 and moves them to 3 after the external call
     * reports code "0"; other states are never picked up by it.
     */
    public Integer getFreezeState() {
        return freezeState;
    }

    public void setFreezeState(Integer freezeState) {
        this.freezeState = freezeState;
    }

    public Date getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(Date freezeTime) {
        this.freezeTime = freezeTime;
    }

    public Integer getFreezePeriod() {
        return freezePeriod;
    }

    public void setFreezePeriod(Integer freezePeriod) {
        this.freezePeriod = freezePeriod;
    }

    public Integer getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(Integer riskLevel) {
        this.riskLevel = riskLevel;
    }

    public Date getUnfreezeTime() {
        return unfreezeTime;
    }

    public void setUnfreezeTime(Date unfreezeTime) {
        this.unfreezeTime = unfreezeTime;
    }

    /**
     * The unfreeze job skips an account while this time is in the future; a past or null value
     * means the account is unfrozen on the next run.
     */
    public Date getExpectUnfreezeTime() {
        return expectUnfreezeTime;
    }

    public void setExpectUnfreezeTime(Date expectUnfreezeTime) {
        this.expectUnfreezeTime = expectUnfreezeTime;
    }

    public String getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(String freezeReason) {
        this.freezeReason = freezeReason;
    }

    /**
     * The unfreeze job sends this id as openUserCode with its external unfreeze call.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Set to "SYSTEM" when the unfreeze job moves a row to state 3.
     */
    public String getLastOperatorId() {
        return lastOperatorId;
    }

    public void setLastOperatorId(String lastOperatorId) {
        this.lastOperatorId = lastOperatorId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * For example, " T01 " is stored as "T01"; null stays null, and an all-blank code becomes an
     * empty string.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
