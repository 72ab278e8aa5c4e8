/*
 * Holds one record's state, code, id, memo, tenant and timestamps as plain mutable properties with
 * direct getters and setters. There is no validation and no equals or hashCode, so two beans with
 * equal values still compare unequal.
 */
package com.talvibex.laser.service.invoice.model;

import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvset {
	private Integer dataState;
	/**
	 * Creation and modification times are set separately, and nothing here keeps gmtModified at or
	 * after gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String invsetCode;
	private Integer invsetId;
	private String memo;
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

	public String getInvsetCode() {
		return invsetCode;
	}

	public void setInvsetCode(String invsetCode) {
		this.invsetCode = invsetCode;
	}

	public Integer getInvsetId() {
		return invsetId;
	}

	/**
	 * Accepts null, which returns the bean's id to its unset state.
	 */
	public void setInvsetId(Integer invsetId) {
		this.invsetId = invsetId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
