/*
 * Plain holder for one payment participant: the account type and ID, the payment channel code and
 * name, and the amount, portion, unit price and currency. It has no behaviour beyond getters and
 * setters. The ColumnName annotations attach a Chinese label to each field except fchannelName.
 */
package com.talvibex.laser.service.ext.chint.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class PayCommit {

	private String fchannelName;
	@ColumnName("参与账户类型(先固只能是账号)")
	private String faccountIdType;
	@ColumnName("参与账户ID")
    private String faccountId;
	@ColumnName("支付渠道编码")
	private String fchannelCode;
	/**
	 * The three numeric values are BigDecimal, so they keep exact decimal scale. Compare them with
	 * compareTo, because equals also checks scale: 1.0 and 1.00 differ under equals.
	 */
	@ColumnName("金额")
	private BigDecimal orderAmount;
	@ColumnName("份额")
	private BigDecimal orderPortion;
	@ColumnName("单价")
	private BigDecimal orderPrice;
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
