/*
 * Carries one withdrawal record between API callers and the service: identifiers, user, channel,
 * mode, type, amount, states and tenant data. CpWithdrawServiceImpl copies it into a new
 * CpWithdraw model for inserts, and for updates copies it onto the stored row. Every field except
 * withdrawId carries a @ColumnName label. The class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.withdraw.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class CpWithdrawDomain extends BaseDomain implements Serializable  {
    /**
     * Fixed so serialized instances stay compatible; changing it makes previously serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7101021762418736138L;
    /**
     * 提现id
     */
    private Integer withdrawId;
    /**
     * 提现流水号
     */
    @ColumnName("流水号")
    private String withdrawCode;
    /**
     * 用户code
     */
    @ColumnName("用户代码")
    private String usercode;
    /**
     * 用户名称
     */
    @ColumnName("用户名称")
    private String username;
    /**
     * 提现渠道
     */
    @ColumnName("提现渠道")
    private String withdrawChannel;
    /**
     * 提现对方名称
     */
    @ColumnName("提现对方名称")
    private String withdrawName;
    /**
     * 提现模式（线上/线下）
     */
    @ColumnName("提现模式(线上/线下)")
    private String withdrawMode;
    /**
     * 提现类型
     */
    @ColumnName("提现类型")
    private String withdrawType;
    /**
     * 提现方式（PC/app）
     */
    @ColumnName("提现方式(PC/app)")
    private String withdrawMethod;

    /**
     * 提现类别(个人/企业)
     */
    @ColumnName("提现类别(个人/企业)")
    private String withdrawCategory;
    /**
     * 提现金额
     */
    @ColumnName("提现金额")
    private BigDecimal withdrawMoney;
    /**
     * 提现说明
     */
    @ColumnName("提现说明")
    private String withdrawRemark;
    /**
     * 提现状态
     */
    @ColumnName("提现状态")
    private Integer withdrawState;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The label appcode differs from the field name appmanageIcode, so search by both when tracing
     * this value.
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;

    /**
     * Record status; when it is null on save the service stores 0, and updateWithdrawState passes
     * a new value under the key dataState.
     */
    @ColumnName("状态")
    private Integer dataState;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * updateWithdraw loads the stored row by this id; a null or unknown id makes it throw with the
     * message 数据为空.
     */
    public Integer getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(Integer withdrawId) {
        this.withdrawId = withdrawId;
    }

    /**
     * A blank code is replaced with a generated UUID string when the record is saved.
     */
    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWithdrawChannel() {
        return withdrawChannel;
    }

    public void setWithdrawChannel(String withdrawChannel) {
        this.withdrawChannel = withdrawChannel;
    }

    public String getWithdrawName() {
        return withdrawName;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    public String getWithdrawMode() {
        return withdrawMode;
    }

    /**
     * Any string is accepted; nothing in this class or the service's check limits it to the two
     * modes named in the Javadoc.
     */
    public void setWithdrawMode(String withdrawMode) {
        this.withdrawMode = withdrawMode;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(String withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public String getWithdrawCategory() {
        return withdrawCategory;
    }

    public void setWithdrawCategory(String withdrawCategory) {
        this.withdrawCategory = withdrawCategory;
    }

    /**
     * The amount is stored as given, with no scale or sign rule applied by this class or by
     * checkWithdraw.
     */
    public BigDecimal getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(BigDecimal withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getWithdrawRemark() {
        return withdrawRemark;
    }

    public void setWithdrawRemark(String withdrawRemark) {
        this.withdrawRemark = withdrawRemark;
    }

    /**
     * Separate from dataState: the service's state-change call sends dataState, not this value.
     */
    public Integer getWithdrawState() {
        return withdrawState;
    }

    public void setWithdrawState(Integer withdrawState) {
        this.withdrawState = withdrawState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
