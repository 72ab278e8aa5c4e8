/*
 * Stores six values, each with one getter and one setter, and computes nothing: an Integer id, a
 * bill code String, a tenant code, an Integer state, and creation and change Dates.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefundSettl {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Any String is accepted here, including empty or null. Nothing checks that it is unique
	 * across beans.
	 */
	private String refundSettlBillcode;
	/**
	 * Null until setRefundSettlId is called. The setter accepts any value, including negatives and
	 * null.
	 */
	private Integer refundSettlId;
	private String tenantCode;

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

	public String getRefundSettlBillcode() {
		return refundSettlBillcode;
	}

	public void setRefundSettlBillcode(String refundSettlBillcode) {
		this.refundSettlBillcode = refundSettlBillcode;
	}

	public Integer getRefundSettlId() {
		return refundSettlId;
	}

	public void setRefundSettlId(Integer refundSettlId) {
		this.refundSettlId = refundSettlId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
