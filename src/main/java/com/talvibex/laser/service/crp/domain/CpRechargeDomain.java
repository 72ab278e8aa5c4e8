/*
 * Carries one recharge record between layers. It covers the recharging user and userinfo codes and
 * names, the approver, the counterpart, mode, type, category, amount, state, payment channel and
 * bank details, tenant and app codes, and timestamps. Each field is plain state behind a getter
 * and setter with no checks or defaults, so any field may be null until it is set. Most fields
 * carry a @ColumnName label; rechargeId, routerDir and appId have none. The class extends the
 * suppercore BaseDomain and is Serializable, so its field set forms part of its serialized form.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 充值列表
 */
public class CpRechargeDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing the value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -5739687264279848907L;
    /**
     * The constructor only calls super(), so every field of this class starts as null.
     */
    public CpRechargeDomain() {
        super();
    }

    private Integer rechargeId;
    @ColumnName(value = "流水号")
    private String rechargeCode;
    @ColumnName(value = "用户代码")
    private String userCode;
    @ColumnName(value = "用户名称")
    private String userName;
    /**
     * userinfoCode and userinfoName reuse the exact labels of userCode and userName, so a label
     * alone does not tell which pair a value came from.
     */
    @ColumnName(value = "用户代码")
    private String userinfoCode;
    @ColumnName(value = "用户名称")
    private String userinfoName;
    @ColumnName(value = "审核人代码")
    private String rechargeUcode;
    @ColumnName(value = "审核人名称")
    private String rechargeUname;
    @ColumnName(value = "充值对方名称")
    private String rechargeName;
    /**
     * Stored as a string code; CrpConstants defines RECHARGE_MODE_1 and RECHARGE_MODE_0 as "1" and
     * "0", so a match must use String.equals.
     */
    @ColumnName(value = "充值模式(线上/线下)")
    private String rechargeMode;
    /**
     * 1 转帐 0充值
     */
    @ColumnName(value = "充值类型")
    private String rechargeType;
    @ColumnName(value = "凭证地址")
    private String rechargeUrl;
    @ColumnName(value = "凭证号码")
    private String rechargeOpcode;
    /**
     * 1.个人，0.企业
     */
    @ColumnName(value = "充值类别(个人/企业)")
    private String rechargeCategory;
    /**
     * To test an amount, use compareTo rather than equals, because BigDecimal.equals also compares
     * scale. For example, 100.0 and 100.00 are unequal under equals, but compareTo returns 0.
     */
    @ColumnName(value = "充值金额")
    private BigDecimal rechargeMoney;
    @ColumnName(value = "充值说明")
    private String rechargeRemark;
    /**
     * CrpConstants lists 0, -1, 1 (awaiting review) and 3 as RECHARGE_STATE values, so check this
     * Integer with equals, not ==.
     */
    @ColumnName(value = "充值状态")
    private Integer rechargeState;

    @ColumnName(value = "合作方ID")
    private String partnerCode;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /**
     * The channel and account fields are independent strings; nothing here checks that they belong
     * to the same channel.
     */
    @ColumnName(value = "支付渠道编码")
    private String fchannelCode;
    @ColumnName(value = "渠道分类编码")
    private String fchannelClassifyCode;
    @ColumnName(value = "参与账户ID")
    private String faccountId;
    @ColumnName(value = "渠道编码WEBAPPWAP")
    private String fchannelPmodeCode;

    /**
     * CrpConstants holds a fund attribute key, DD_FUND_ONE, in digit-dash-name form rather than as
     * a bare digit.
     */
    @ColumnName(value = "资金属性")
    private String fundType;
    /**
     * Bank fields are plain strings with no format check, so an account number keeps any leading
     * zeros exactly as set.
     */
    @ColumnName(value = "用户充值账号")
    private String userbankNo;
    @ColumnName(value = "用户充值账户名")
    private String userbankName;
    @ColumnName(value = "用户充值银行对应编码")
    private String bankcardCode;
    @ColumnName(value = "用户充值银行")
    private String bankcardName;
    @ColumnName(value = "账户类型")
    private String faccountType;

    private String routerDir;// 1在线充值

    private String appId;

    /**
     * The annotation applies to bankcodeName despite the blank line after it, because Java
     * annotations attach to the next declaration.
     */
    @ColumnName(value = "银行名称")

   private String bankcodeName;
    /**
     * gmtCreate and gmtModified stay null until their setters are called; nothing here fills them.
     */
    @ColumnName(value = "创建时间")
    private   Date   gmtCreate;
    @ColumnName(value = "修改时间")
    private   Date   gmtModified;
    @ColumnName(value = "状态")
    private   Integer dataState;

    /**
     * The stored Date is handed back itself, not a copy, so a caller that changes it changes this
     * object too.
     */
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
        this.gmtModified = gmtModified;
    }

    public String getBankcodeName() {
        return bankcodeName;
    }

    public void setBankcodeName(String bankcodeName) {
        this.bankcodeName = bankcodeName;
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

    public Integer getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(Integer rechargeId) {
        this.rechargeId = rechargeId;
    }

    /**
     * rechargeCode : 流水号
     *
     * @return String
     */
    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    /**
     * userCode : 用户代码
     *
     * @return String
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * userName : 用户名称
     *
     * @return String
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * rechargeName : 充值对方名称
     *
     * @return String
     */
    public String getRechargeName() {
        return rechargeName;
    }

    public void setRechargeName(String rechargeName) {
        this.rechargeName = rechargeName;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    /**
     * 1 转帐 0充值
     */
    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getRechargeCategory() {
        return rechargeCategory;
    }

    public void setRechargeCategory(String rechargeCategory) {
        this.rechargeCategory = rechargeCategory;
    }

    /**
     * 金额
     *
     * @return
     */
    public BigDecimal getRechargeMoney() {
        // Returning the stored BigDecimal shares nothing mutable, because BigDecimal is immutable.
        return rechargeMoney;
    }

    public void setRechargeMoney(BigDecimal rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    /**
     * An unset state comes back as null, and auto-unboxing it into an int throws
     * NullPointerException, so check for null first.
     */
    public Integer getRechargeState() {
        return rechargeState;
    }

    public void setRechargeState(Integer rechargeState) {
        this.rechargeState = rechargeState;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    /**
     * 租户ID
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * appCode
     *
     * @return
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 支付渠道编码
     *
     * @return
     */
    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    /**
     * 渠道分类编码
     *
     * @return
     */
    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    /**
     * 参与账户ID
     *
     * @return
     */
    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    /**
     * 渠道编码
     *
     * @return
     */
    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    /**
     * 资金属性
     *
     * @return
     */
    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }



    public String getUserbankNo() {
        return userbankNo;
    }

    public void setUserbankNo(String userbankNo) {
        this.userbankNo = userbankNo;
    }

    public String getUserbankName() {
        return userbankName;
    }

    public void setUserbankName(String userbankName) {
        this.userbankName = userbankName;
    }

    public String getBankcardCode() {
        return bankcardCode;
    }

    public void setBankcardCode(String bankcardCode) {
        this.bankcardCode = bankcardCode;
    }

    public String getBankcardName() {
        return bankcardName;
    }

    public void setBankcardName(String bankcardName) {
        this.bankcardName = bankcardName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getRechargeUcode() {
        return rechargeUcode;
    }

    public void setRechargeUcode(String rechargeUcode) {
        this.rechargeUcode = rechargeUcode;
    }

    public String getRechargeUname() {
        return rechargeUname;
    }

    public void setRechargeUname(String rechargeUname) {
        this.rechargeUname = rechargeUname;
    }

    public String getFaccountType() {
        return faccountType;
    }

    public void setFaccountType(String faccountType) {
        this.faccountType = faccountType;
    }


    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getRechargeOpcode() {
        return rechargeOpcode;
    }

    public void setRechargeOpcode(String rechargeOpcode) {
        this.rechargeOpcode = rechargeOpcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
