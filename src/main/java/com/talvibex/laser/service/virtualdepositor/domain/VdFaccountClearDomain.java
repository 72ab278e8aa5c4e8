/*
 * Mutable bean on BaseDomain with seventeen properties for one faccount clear record: ids and
 * sequence numbers, two state fields, channel classification and fund type, order amount,
 * currency, orderDc, portion and price, tenant code and the two gmt times. Each field has a plain
 * getter and setter with no validation and no derived value.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountClearDomain extends BaseDomain {

	/**
	 * The field is spelled cflowPprocessCode, with a doubled p, and its accessors follow that
	 * spelling, so any property-name based mapping must use it exactly.
	 */
	private String cflowPprocessCode;
	private String clearOrderSeqno;
	/**
	 * dataState and faccountClearState are separate Integer fields; setting one never changes the
	 * other, and either may be null.
	 */
	private Integer dataState;
	/**
	 * faccountClearId is an Integer while faccountId below is a String, so the two ids are not
	 * interchangeable types.
	 */
	private Integer faccountClearId;
	private String faccountClearSeqno;
	private Integer faccountClearState;
	private String faccountId;
	private String fchannelClassifyCode;
	private String fundType;
	/**
	 * Both Date fields are stored and returned by reference, without copying.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * orderAmount, orderPortion and orderPrice are independent BigDecimals; nothing here checks
	 * that amount equals portion times price, so amount 10, portion 2 and price 3.50 can all be
	 * set together.
	 */
	private BigDecimal orderAmount;
	private String orderCurrency;
	/**
	 * orderDc and orderCurrency are free Strings; no allowed values are enforced here.
	 */
	private String orderDc;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String tenantCode;

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getFaccountClearId() {
		return faccountClearId;
	}

	public void setFaccountClearId(Integer faccountClearId) {
		this.faccountClearId = faccountClearId;
	}

	public String getFaccountClearSeqno() {
		return faccountClearSeqno;
	}

	public void setFaccountClearSeqno(String faccountClearSeqno) {
		this.faccountClearSeqno = faccountClearSeqno;
	}

	public Integer getFaccountClearState() {
		return faccountClearState;
	}

	public void setFaccountClearState(Integer faccountClearState) {
		this.faccountClearState = faccountClearState;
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
