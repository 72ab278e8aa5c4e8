/*
 * Holds one settlement statement as a mutable bean: identity and party codes, the period,
 * quantity, weight and money totals, timestamps, remarks and a list of contract entries. Each
 * accessor pair only stores or returns its field, with no validation, defaulting or computation,
 * so whatever a caller sets is read back unchanged, including null. No accessor depends on
 * another, so they may be called in any order. The class extends BaseDomain and is Serializable.
 * Most fields carry a ColumnName label, but the contract list and the five fields declared after
 * it carry none.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 渠道结算单对象
 *
 */
public class DisStatementDomain extends BaseDomain implements Serializable {

    /**
     * Fixed version id for Java serialization. Keeping it unchanged lets instances written earlier
     * still deserialize after the class is recompiled; changing it makes reading them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8688735270043043322L;

    /** 自增列 **/
    @ColumnName("自增列")
    private Integer statementId;
    /** 单据号 **/
    @ColumnName("单据号")
    private String statementCode;
    /** 会员代码(渠道运营者) **/
    @ColumnName("会员代码(渠道运营者)")
    private String memberCode;
    /** 会员名称(渠道运营者) **/
    @ColumnName("会员名称(渠道运营者)")
    private String memberName;
    /** 供应商代码（店铺Id） **/
    @ColumnName("供应商代码（店铺Id）")
    private String memberCcode;
    /** 供应商名称（店铺Id） **/
    @ColumnName("供应商名称（店铺Id）")
    private String memberCname;
    /** 分销渠道代码 **/
    @ColumnName("分销渠道代码")
    private String channelCode;
    /** 分销渠道名称 **/
    @ColumnName("分销渠道名称")
    private String channelName;
    /** 账期 **/
    @ColumnName("账期")
    private String statementDate;
    /** 账期说明 **/
    @ColumnName("账期说明")
    private String statementDatestr;
    /** 数量 **/
    @ColumnName("数量")
    private BigDecimal statementNum;
    /** 重量 **/
    @ColumnName("重量")
    private BigDecimal statementWeight;
    /** 辅助重量 **/
    @ColumnName("辅助重量")
    private BigDecimal statementAssistweight;
    /** 退款金额 **/
    @ColumnName("退款金额")
    private BigDecimal statementRefoney;
    /** 服务费 **/
    @ColumnName("服务费")
    private BigDecimal statementSmoney;
    /** 店铺承担活动费用 **/
    @ColumnName("店铺承担活动费用")
    private BigDecimal statementGmoney;
    /** 三方平台承担活动费用 **/
    @ColumnName("三方平台承担活动费用")
    private BigDecimal statementPaygmoney;
    /** 最终销售含税金额 **/
    @ColumnName("最终销售含税金额")
    private BigDecimal statementMoney;
    /** 币种 **/
    @ColumnName("币种")
    private String ddTypeCurrency;
    /** 结算数量 **/
    @ColumnName("结算数量")
    private BigDecimal dataBnum;
    /** 结算重量 **/
    @ColumnName("结算重量")
    private BigDecimal dataBweight;
    /** 结算金额（应收） **/
    @ColumnName("结算金额（应收）")
    private BigDecimal dataBmoney;
    /** 实收金额 **/
    @ColumnName("实收金额")
    private BigDecimal statementBmoney;
    /** 实收说明 **/
    @ColumnName("实收说明")
    private String statementBinfo;
    /** 总额优惠额 **/
    @ColumnName("总额优惠额")
    private BigDecimal statementPmoney;
    /** 订单创建时间 **/
    @ColumnName("订单创建时间")
    private Date statementCreate;
    /** 订单完成时间 **/
    @ColumnName("订单完成时间")
    private Date statementOkdate;
    /** 说明 **/
    @ColumnName("说明")
    private String statementRemark;
    /** 对账说明 **/
    @ColumnName("对账说明")
    private String statementSremark;
    /** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Package-private, so classes in the same package can reach it without the accessors.
     * Serializing a statement also serializes this list, so the list implementation and every
     * DisStatementContractDomain in it must be serializable for writeObject to succeed.
     */
    List<DisStatementContractDomain> disStatementContractDomainList;

    /**
     * Integer rather than int, so an unset id is null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getStatementId() {
        return statementId;
    }

    public void setStatementId(Integer statementId) {
        this.statementId = statementId;
    }

    public String getStatementCode() {
        return statementCode;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * The period is kept here as free text, apart from the Date bounds in statementSdate and
     * statementEdate. Nothing ties the three together, so a caller who changes one must update the
     * others itself.
     */
    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public String getStatementDatestr() {
        return statementDatestr;
    }

    public void setStatementDatestr(String statementDatestr) {
        this.statementDatestr = statementDatestr;
    }

    /**
     * Amount fields are BigDecimal with no scale applied, so compare them with compareTo. equals
     * treats 10.0 and 10.00 as different because their scales (1 and 2) differ, while compareTo
     * returns 0 for them.
     */
    public BigDecimal getStatementNum() {
        return statementNum;
    }

    public void setStatementNum(BigDecimal statementNum) {
        this.statementNum = statementNum;
    }

    public BigDecimal getStatementWeight() {
        return statementWeight;
    }

    public void setStatementWeight(BigDecimal statementWeight) {
        this.statementWeight = statementWeight;
    }

    public BigDecimal getStatementAssistweight() {
        return statementAssistweight;
    }

    public void setStatementAssistweight(BigDecimal statementAssistweight) {
        this.statementAssistweight = statementAssistweight;
    }

    public BigDecimal getStatementRefoney() {
        return statementRefoney;
    }

    public void setStatementRefoney(BigDecimal statementRefoney) {
        this.statementRefoney = statementRefoney;
    }

    public BigDecimal getStatementSmoney() {
        return statementSmoney;
    }

    public void setStatementSmoney(BigDecimal statementSmoney) {
        this.statementSmoney = statementSmoney;
    }

    public BigDecimal getStatementGmoney() {
        return statementGmoney;
    }

    public void setStatementGmoney(BigDecimal statementGmoney) {
        this.statementGmoney = statementGmoney;
    }

    public BigDecimal getStatementPaygmoney() {
        return statementPaygmoney;
    }

    public void setStatementPaygmoney(BigDecimal statementPaygmoney) {
        this.statementPaygmoney = statementPaygmoney;
    }

    /**
     * Returns the stored value as it is. No total here is derived from the refund, service fee,
     * activity-cost or discount fields, so any relation among them holds only if whoever fills the
     * bean keeps it.
     */
    public BigDecimal getStatementMoney() {
        return statementMoney;
    }

    public void setStatementMoney(BigDecimal statementMoney) {
        this.statementMoney = statementMoney;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency;
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    /**
     * The settled figures (dataBnum, dataBweight, dataBmoney) and the received amount
     * statementBmoney are independent fields. The bean neither computes one from another nor
     * checks that they match.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public BigDecimal getStatementBmoney() {
        return statementBmoney;
    }

    public void setStatementBmoney(BigDecimal statementBmoney) {
        this.statementBmoney = statementBmoney;
    }

    public String getStatementBinfo() {
        return statementBinfo;
    }

    public void setStatementBinfo(String statementBinfo) {
        this.statementBinfo = statementBinfo;
    }

    public BigDecimal getStatementPmoney() {
        return statementPmoney;
    }

    public void setStatementPmoney(BigDecimal statementPmoney) {
        this.statementPmoney = statementPmoney;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so calling setTime on the result also
     * changes this statement. The same holds for every Date getter in this class.
     */
    public Date getStatementCreate() {
        return statementCreate;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that object show
     * through this statement.
     */
    public void setStatementCreate(Date statementCreate) {
        this.statementCreate = statementCreate;
    }

    public Date getStatementOkdate() {
        return statementOkdate;
    }

    public void setStatementOkdate(Date statementOkdate) {
        this.statementOkdate = statementOkdate;
    }

    public String getStatementRemark() {
        return statementRemark;
    }

    public void setStatementRemark(String statementRemark) {
        this.statementRemark = statementRemark;
    }

    public String getStatementSremark() {
        return statementSremark;
    }

    public void setStatementSremark(String statementSremark) {
        this.statementSremark = statementSremark;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the live list reference, which is null until set. Adding to or removing from the
     * result changes this statement's contents directly.
     */
    public List<DisStatementContractDomain> getDisStatementContractDomainList() {
        return disStatementContractDomainList;
    }

    /**
     * Keeps the given list reference, so the caller and this bean share one list afterwards.
     */
    public void setDisStatementContractDomainList(List<DisStatementContractDomain> disStatementContractDomainList) {
        this.disStatementContractDomainList = disStatementContractDomainList;
    }

    /** the outside system's number of the statement (298_xfs's bill number) */
    private String statementOcode;

    public String getStatementOcode() {
        return statementOcode;
    }

    public void setStatementOcode(String statementOcode) {
        this.statementOcode = statementOcode;
    }

    /** a second outside mark (298_xfs's bill flag) */
    private String statementOcode1;

    public String getStatementOcode1() {
        return statementOcode1;
    }

    public void setStatementOcode1(String statementOcode1) {
        this.statementOcode1 = statementOcode1;
    }

    /** the period's start */
    private Date statementSdate;

    /**
     * The start and end dates are not checked against each other, so a start later than the end is
     * stored as given.
     */
    public Date getStatementSdate() {
        return statementSdate;
    }

    public void setStatementSdate(Date statementSdate) {
        this.statementSdate = statementSdate;
    }

    /** the period's end */
    private Date statementEdate;

    public Date getStatementEdate() {
        return statementEdate;
    }

    public void setStatementEdate(Date statementEdate) {
        this.statementEdate = statementEdate;
    }

    /** the statement's state */
    private Integer dataState;

    /**
     * An Integer state code; no set of allowed values is defined here. It is null until set, so
     * check for null before unboxing it or switching on it, because a switch on a null Integer
     * throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
