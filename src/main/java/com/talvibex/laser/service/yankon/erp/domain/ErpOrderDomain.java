/*
 * Holds one record as a mutable bean that extends BaseDomain. Its private fields carry codes, a
 * payment and order type, one Date, one BigDecimal amount and two free-form properties, each
 * reached through a get and set pair. No value is checked or derived, so unset fields read as
 * null. ErpOrderReDomain extends this class without adding members, so it carries exactly these
 * properties.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpOrderDomain extends BaseDomain {
	private Integer orderId;
	private String orderCode;
	/**
	 * orderCode and orderOcode are distinct fields. Setting one does not fill in the other.
	 */
	private String orderOcode;
	private String orderType;
	private String custCode;
	private String orgCode;
	private String channelCode;
	private String payType;
	private Date orderDate;
	/**
	 * The amount is kept exactly as passed in, with no scale or rounding applied. Compare values
	 * with compareTo rather than equals if 10.0 and 10.00 should count as the same.
	 */
	private BigDecimal priceSamount;
	/**
	 * orgProperty1 and orgProperty2 are independent free strings with no format enforced.
	 */
	private String orgProperty1;
	private String orgProperty2;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public BigDecimal getPriceSamount() {
		return priceSamount;
	}

	public void setPriceSamount(BigDecimal priceSamount) {
		this.priceSamount = priceSamount;
	}

	public String getOrgProperty1() {
		return orgProperty1;
	}

	public void setOrgProperty1(String orgProperty1) {
		this.orgProperty1 = orgProperty1;
	}

	public String getOrgProperty2() {
		return orgProperty2;
	}

	public void setOrgProperty2(String orgProperty2) {
		this.orgProperty2 = orgProperty2;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
