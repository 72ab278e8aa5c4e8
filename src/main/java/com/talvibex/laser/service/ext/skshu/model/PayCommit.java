/*
 * Holds one payment commit entry: the paying account type and ID, the payment channel code and
 * name, an amount, a portion, a unit price and a currency. Each field is a plain property with a
 * getter and setter and no logic. The ColumnName labels on most fields carry their display
 * captions.
 */
package com.talvibex.laser.service.ext.skshu.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/**
 * The amount, portion and price are kept independent; none is worked out from the others here.
 */
public class PayCommit {

	@ColumnName("参与账户类型(先固只能是账号)")
	private String faccountIdType;
	
	@ColumnName("参与账户ID")
	private String faccountId;
	
	@ColumnName("支付渠道编码")
	private String fchannelCode;
	
	/**
	 * The only field with no ColumnName label, so anything that reads those labels will find no
	 * caption for it.
	 */
	private String fchannelName;
	/**
	 * 金额
	 */
	@ColumnName("金额")
	private BigDecimal orderAmount;
	
	/**
	 * 份额
	 */
	@ColumnName("份额")
	private BigDecimal orderPortion;
	/**
	 * 单价
	 */
	@ColumnName("单价")
	private BigDecimal orderPrice;
	
	/**
	 * The currency is free text, so no set of currency codes is enforced on this object.
	 */
	@ColumnName("币种")
	private String orderCurrency;
	
	
	

	public String getFchannelName() {
		return fchannelName;
	}
	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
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
	
	
}
