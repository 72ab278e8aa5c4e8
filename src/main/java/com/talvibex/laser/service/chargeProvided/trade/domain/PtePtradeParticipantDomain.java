/*
 * Describes one participant in a trade for the create request. It records the participant's role
 * code and the account it uses: type, id, bank name, branch, province, city, area and holder name.
 * It also holds the payment channel and channel class, the fund type, and the amount, share, price
 * and currency. Like PtePtradeDomain, it is a plain mutable, Serializable bean with no logic, so
 * nothing is checked or computed and unset fields are null. Every field except ptePtradeCode
 * carries a @ColumnName label.
 */
package com.talvibex.laser.service.chargeProvided.trade.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 入参 创建PtePtradeParticipantDomain
 */
public class PtePtradeParticipantDomain extends BaseDomain implements Serializable   {
	/**
	 * Stream version for serialization; it must stay fixed for participants serialized earlier to
	 * deserialize.
	 */
	private static final long serialVersionUID = 670984720038913108L;
    //ID
    @ColumnName(value = "ID")
    private Integer ptePtradeId;
    private String ptePtradeCode;
    //代码
    @ColumnName(value = "代码")
    private String ptradeInfoCode;
    //合作方ID
    @ColumnName(value = "合作方ID")
    private String partnerCode;
    //用户代码
    @ColumnName(value = "用户代码")
    private String opuserCode;
    //参与角色
    @ColumnName(value = "参与角色")
    private String dicActorCode;
    //参与账户类型(先固只能是账号)
    @ColumnName(value = "参与账户类型(先固只能是账号)")
    private String faccountIdType;
    //参与账户ID
    @ColumnName(value = "参与账户ID")
    private String faccountId;
    //参与账户名称（开户行）
    @ColumnName(value = "参与账户名称（开户行）")
    private String faccountName;
    //参与账户支行
    @ColumnName(value = "参与账户支行")
    private String faccountBranch;
    //参与账户省份
    @ColumnName(value = "参与账户省份")
    private String faccountProvince;
    //参与账户城市
    @ColumnName(value = "参与账户城市")
    private String faccountCity;
    //参与账户地区
    @ColumnName(value = "参与账户地区")
    private String faccountLocation;
    //支付渠道编码
    @ColumnName(value = "支付渠道编码")
    private String fchannelCode;
    //渠道分类编码
    @ColumnName(value = "渠道分类编码")
    private String fchannelClassifyCode;
    //资金属性
    @ColumnName(value = "资金属性")
    private String fundType;
    //金额
    @ColumnName(value = "金额")
    private BigDecimal orderAmount;
    //份额
    @ColumnName(value = "份额")
    private BigDecimal orderPortion;
    //单价
    @ColumnName(value = "单价")
    private BigDecimal orderPrice;
    //币种
    @ColumnName(value = "币种")
    private String orderCurrency;
    //租户ID
    @ColumnName(value = "租户ID")
    private String tenantCode;
    //开户名
    @ColumnName(value = "开户名")
    private String faccountAname;


    /**
 	 * get ID
	 **/
	public Integer getPtePtradeId(){
	    return ptePtradeId;
	}
    /**
 	 * set ID
	 **/
	public void setPtePtradeId(Integer ptePtradeId) {
		this.ptePtradeId = ptePtradeId;
	}
	public String getPtePtradeCode(){
	    return ptePtradeCode;
	}
	public void setPtePtradeCode(String ptePtradeCode) {
		this.ptePtradeCode = ptePtradeCode;
	}
    /**
 	 * get 代码
	 **/
	public String getPtradeInfoCode(){
	    return ptradeInfoCode;
	}
    /**
 	 * set 代码
	 **/
	public void setPtradeInfoCode(String ptradeInfoCode) {
		this.ptradeInfoCode = ptradeInfoCode;
	}
    /**
 	 * get 合作方ID
	 **/
	public String getPartnerCode(){
	    return partnerCode;
	}
    /**
 	 * set 合作方ID
	 **/
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
    /**
 	 * get 用户代码
	 **/
	public String getOpuserCode(){
	    return opuserCode;
	}
    /**
 	 * set 用户代码
	 **/
	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}
    /**
 	 * get 参与角色
	 **/
	public String getDicActorCode(){
	    return dicActorCode;
	}
    /**
 	 * set 参与角色
	 **/
	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
    /**
 	 * get 参与账户类型(先固只能是账号)
	 **/
	public String getFaccountIdType(){
	    // The label says the account type is for now only an account number, but the field is a
	    // free String and nothing here enforces that.
	    return faccountIdType;
	}
    /**
 	 * set 参与账户类型(先固只能是账号)
	 **/
	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}
    /**
 	 * get 参与账户ID
	 **/
	public String getFaccountId(){
	    return faccountId;
	}
    /**
 	 * set 参与账户ID
	 **/
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
    /**
 	 * get 参与账户名称（开户行）
	 **/
	public String getFaccountName(){
	    return faccountName;
	}
    /**
 	 * set 参与账户名称（开户行）
	 **/
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
    /**
 	 * get 参与账户支行
	 **/
	public String getFaccountBranch(){
	    return faccountBranch;
	}
    /**
 	 * set 参与账户支行
	 **/
	public void setFaccountBranch(String faccountBranch) {
		this.faccountBranch = faccountBranch;
	}
    /**
 	 * get 参与账户省份
	 **/
	public String getFaccountProvince(){
	    return faccountProvince;
	}
    /**
 	 * set 参与账户省份
	 **/
	public void setFaccountProvince(String faccountProvince) {
		this.faccountProvince = faccountProvince;
	}
    /**
 	 * get 参与账户城市
	 **/
	public String getFaccountCity(){
	    return faccountCity;
	}
    /**
 	 * set 参与账户城市
	 **/
	public void setFaccountCity(String faccountCity) {
		this.faccountCity = faccountCity;
	}
    /**
 	 * get 参与账户地区
	 **/
	public String getFaccountLocation(){
	    return faccountLocation;
	}
    /**
 	 * set 参与账户地区
	 **/
	public void setFaccountLocation(String faccountLocation) {
		this.faccountLocation = faccountLocation;
	}
    /**
 	 * get 支付渠道编码
	 **/
	public String getFchannelCode(){
	    // fchannelCode is this participant's own channel, a field apart from PtePtradeDomain's
	    // channelCode; neither class copies one into the other.
	    return fchannelCode;
	}
    /**
 	 * set 支付渠道编码
	 **/
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
    /**
 	 * get 渠道分类编码
	 **/
	public String getFchannelClassifyCode(){
	    return fchannelClassifyCode;
	}
    /**
 	 * set 渠道分类编码
	 **/
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}
    /**
 	 * get 资金属性
	 **/
	public String getFundType(){
	    return fundType;
	}
    /**
 	 * set 资金属性
	 **/
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
    /**
 	 * get 金额
	 **/
	public BigDecimal getOrderAmount(){
	    // Each participant keeps its own orderAmount, orderPortion and orderPrice; nothing here
	    // sums participants or checks them against the trade's amount.
	    return orderAmount;
	}
    /**
 	 * set 金额
	 **/
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
    /**
 	 * get 份额
	 **/
	public BigDecimal getOrderPortion(){
	    return orderPortion;
	}
    /**
 	 * set 份额
	 **/
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
    /**
 	 * get 单价
	 **/
	public BigDecimal getOrderPrice(){
	    return orderPrice;
	}
    /**
 	 * set 单价
	 **/
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
    /**
 	 * get 币种
	 **/
	public String getOrderCurrency(){
	    return orderCurrency;
	}
    /**
 	 * set 币种
	 **/
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}
    /**
 	 * get 租户ID
	 **/
	public String getTenantCode(){
	    // tenantCode, like partnerCode, is held on each participant by itself; nothing here fills
	    // it from the trade.
	    return tenantCode;
	}
    /**
 	 * set 租户ID
	 **/
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
    /**
 	 * get 开户名
	 **/
	public String getFaccountAname(){
	    // faccountAname is the account holder's name per its label, while faccountName holds the
	    // bank; the two are independent and must be set separately.
	    return faccountAname;
	}
    /**
 	 * set 开户名
	 **/
	public void setFaccountAname(String faccountAname) {
		this.faccountAname = faccountAname;
	}
}
