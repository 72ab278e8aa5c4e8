/*
 * Holds one withdrawal record as a serializable bean: who withdraws (user, counterpart name, bank
 * account number and name), how (mode, type, category, payment channel with its classification,
 * mode and bank codes, account and fund type), the amount and fee, state, remark, and the partner,
 * tenant and app codes it belongs to. It has no logic of its own; each getter returns its field
 * and each setter stores the given value unchanged. Most fields carry a @ColumnName text label,
 * while withdrawId, routerDir and appId have none.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends BaseDomain and implements Serializable, so every field type here (String, Integer,
 * BigDecimal) must stay serializable for instances to be written out.
 */
public class CpWithdrawDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible edits;
     * changing it makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -588602355946913833L;
    /**
     * Boxed Integer, so a record not yet stored can leave it null; its type matches the key taken
     * by the mapper's selectByPrimaryKey and deleteByPrimaryKey.
     */
    private Integer withdrawId;

    @ColumnName("流水号")
    private String withdrawCode;

    @ColumnName("用户代码")
    private String userCode;

    @ColumnName("用户名称")
    private String userName;

    @ColumnName("提现对方名称")
    private String withdrawName;

    @ColumnName("提现模式(线上/线下)")
    private String withdrawMode;

    @ColumnName("提现类型")
    private String withdrawType;

    @ColumnName("提现类别(个人/企业)")
    private String withdrawCategory;

    /**
     * Exact decimal amount; compare values with compareTo, because equals also compares scale and
     * treats 10.0 and 10.00 as different.
     */
    @ColumnName("提现金额")
    private BigDecimal withdrawMoney;

    @ColumnName("提现说明")
    private String withdrawRemark;

    /**
     * Nullable Integer; this bean defines no state codes and accepts any value.
     */
    @ColumnName("提现状态")
    private Integer withdrawState;

    @ColumnName("合作方ID")
    private String partnerCode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("支付渠道编码")
    private String fchannelCode;

    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;


    @ColumnName("参与账户ID")
    private String faccountId;

    @ColumnName("渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;

    @ColumnName("资金属性")
    private String fundType;


    @ColumnName("渠道类型编码中间账户商户虚拟账户个人虚拟账户网银快捷银行卡红包等")
    private String fchannelBankCode;

    @ColumnName("用户提现账号")
    private String userbankNo;

    @ColumnName("用户提现账户名")
    private String userbankName;

    private String routerDir;

    private String appId;
    /**
     * The fee is kept apart from withdrawMoney; nothing here adds, subtracts or checks the two, so
     * a caller needing a net or gross sum must compute it.
     */
    @ColumnName("提现金额手续费")
    private BigDecimal withdrawFee;

    public BigDecimal getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(BigDecimal withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public Integer getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(Integer withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public void setWithdrawCode(String withdrawCode) {
        this.withdrawCode = withdrawCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public void setWithdrawMode(String withdrawMode) {
        this.withdrawMode = withdrawMode;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getWithdrawCategory() {
        return withdrawCategory;
    }

    public void setWithdrawCategory(String withdrawCategory) {
        this.withdrawCategory = withdrawCategory;
    }

    public BigDecimal getWithdrawMoney() {
        return withdrawMoney;
    }

    /**
     * Stores the amount as given, with no null, sign or scale check; a negative or null amount is
     * accepted.
     */
    public void setWithdrawMoney(BigDecimal withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public String getWithdrawRemark() {
        return withdrawRemark;
    }

    public void setWithdrawRemark(String withdrawRemark) {
        this.withdrawRemark = withdrawRemark;
    }

    public Integer getWithdrawState() {
        return withdrawState;
    }

    /**
     * Any Integer including null is stored; no transition between states is checked here.
     */
    public void setWithdrawState(Integer withdrawState) {
        this.withdrawState = withdrawState;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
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

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFchannelBankCode() {
        return fchannelBankCode;
    }

    public void setFchannelBankCode(String fchannelBankCode) {
        this.fchannelBankCode = fchannelBankCode;
    }

    public String getUserbankNo() {
        return userbankNo;
    }

    /**
     * The account number is stored verbatim; unlike the tenantCode setter in MnsMnslistDomainBean,
     * no trimming is done, so surrounding spaces survive.
     */
    public void setUserbankNo(String userbankNo) {
        this.userbankNo = userbankNo;
    }

    public String getUserbankName() {
        return userbankName;
    }

    public void setUserbankName(String userbankName) {
        this.userbankName = userbankName;
    }

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
