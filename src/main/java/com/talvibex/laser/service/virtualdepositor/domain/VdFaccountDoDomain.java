/*
 * Carries one order against a single account: a clear-order sequence number, the account id, a
 * channel classify code, fund type, currency, the orderDc code and three decimal figures for
 * amount, portion and price, plus a tenant code. The fields are independent and the bean computes
 * nothing from them, so no relation among amount, portion and price is enforced here.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDoDomain extends BaseDomain {

	private String clearOrderSeqno;
	private String faccountId;
	private String fchannelClassifyCode;
	private String fundType;
	/**
	 * BigDecimal keeps the scale it was built with, so compare amounts with compareTo rather than
	 * equals: 10.0 and 10.00 are equal by compareTo but not by equals.
	 */
	private BigDecimal orderAmount;
	private String orderCurrency;
	private String orderDc;
	private BigDecimal orderPortion;
	/**
	 * No rounding or scale is applied on set; the value is stored exactly as passed, and null is
	 * accepted.
	 */
	private BigDecimal orderPrice;
	private String tenantCode;

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
