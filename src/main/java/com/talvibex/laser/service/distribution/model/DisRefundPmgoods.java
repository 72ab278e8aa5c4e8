/*
 * Holds six values for one record through getter and setter pairs: an id, a bill code, a tenant
 * code, an Integer state and two timestamps. There are no checks and no derived values.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefundPmgoods {
	/**
	 * Null until set, and unboxing it to int on a new bean throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Both Date setters keep the caller's object, not a copy. A later setTime on that object also
	 * changes what the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String refundPmgoodsBillcode;
	private Integer refundPmgoodsId;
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

	public String getRefundPmgoodsBillcode() {
		return refundPmgoodsBillcode;
	}

	public void setRefundPmgoodsBillcode(String refundPmgoodsBillcode) {
		this.refundPmgoodsBillcode = refundPmgoodsBillcode;
	}

	public Integer getRefundPmgoodsId() {
		return refundPmgoodsId;
	}

	public void setRefundPmgoodsId(Integer refundPmgoodsId) {
		this.refundPmgoodsId = refundPmgoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
