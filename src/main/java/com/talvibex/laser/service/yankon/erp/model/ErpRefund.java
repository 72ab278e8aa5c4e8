/*
 * Holds one refund header as a plain mutable bean with 8 fields, each with only a getter and a
 * setter. It has no list of lines, and ErpRefundGoods carries the same refundCode field.
 * orderOcode and custCode also appear on ErpOrder.
 */
package com.talvibex.laser.service.yankon.erp.model;

import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpRefund {
	private Integer refundId;
	/**
	 * refundId and refundCode are independent, and neither is derived from the other here.
	 */
	private String refundCode;
	private String orderOcode;
	private String custCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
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
