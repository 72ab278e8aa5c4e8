/*
 * Describes one party to a trade: who takes part (partner, user, role), which account and payment
 * channel it uses, and the amount, portion, price and currency attributed to it. All thirteen
 * fields carry @ColumnName labels, and each accessor only stores or returns its value.
 * PtradeBackBean keeps a list of these, one per participant.
 */
package com.talvibex.laser.service.pay.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 * Unlike PaPaymentDomain, this class neither extends BaseDomain nor implements Serializable.
 */
public class PtePtradeParticipantDomain {
	/*** 合作方*/
	@ColumnName("合作方ID")
	private String partnerCode;
	
	@ColumnName("用户代码")
	private String opuserCode;
	/*** 参与角色*/
	@ColumnName("参与角色")
	private String dicActorCode;
	
	/*** 参与账户类型(先固只能是账号)*/
	@ColumnName("参与账户类型(先固只能是账号)")
	private String faccountIdType;
	
	/*** 参与账户ID*/
	@ColumnName("参与账户ID")
	private String faccountId;
	/*** 支付渠道*/
	@ColumnName("支付渠道编码")
	private String fchannelCode;
	/***  渠道分类编码*/
	@ColumnName("渠道分类编码")
	private String fchannelClassifyCode;
	/**
	 * A free-form string; nothing here limits it to a fixed set of values.
	 */
	@ColumnName("资金属性")
	private String fundType;
	/*** 金额*/
	@ColumnName("金额")
	private BigDecimal orderAmount;
	/***  份额*/
	@ColumnName("份额")
	private BigDecimal orderPortion;
	/***  单价*/
	@ColumnName("单价")
	private BigDecimal orderPrice;
	/*** 币种*/
	@ColumnName("币种")
	private String orderCurrency;
	/**
	 * PtradeBackBean has its own tenantCode, and nothing links the two, so each participant's
	 * value has to be set on its own.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	
	public String getOpuserCode() {
		return opuserCode;
	}
	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}
	public String getDicActorCode() {
		return dicActorCode;
	}
	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
	public String getFaccountIdType() {
		return faccountIdType;
	}
	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}
	public String getFaccountId() {
		return faccountId;
	}
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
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
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	/**
	 * orderAmount, orderPortion and orderPrice are set independently, and nothing here enforces
	 * amount = portion × price. For example, portion 2 at price 5.00 with amount 12.00 is stored
	 * as given.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getOrderPortion() {
		return orderPortion;
	}
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
	public BigDecimal getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getOrderCurrency() {
		return orderCurrency;
	}
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
}
