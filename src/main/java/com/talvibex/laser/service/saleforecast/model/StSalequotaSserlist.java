/*
 * Holds six private fields with plain getters and setters. Each field matches a field of
 * StSalequotaUserlist by name and type, so that class carries every value this one does, plus the
 * list code, amount and three Opno fields.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaSserlist {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salequotaUserlistCode;
	private String tenantCode;
	/**
	 * Integer id, null until set, so unboxing it before then throws NullPointerException.
	 */
	private Integer salequotaUserlistId;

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

	public String getSalequotaUserlistCode() {
		return salequotaUserlistCode;
	}

	public void setSalequotaUserlistCode(String salequotaUserlistCode) {
		this.salequotaUserlistCode = salequotaUserlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSalequotaUserlistId() {
		return salequotaUserlistId;
	}

	public void setSalequotaUserlistId(Integer salequotaUserlistId) {
		this.salequotaUserlistId = salequotaUserlistId;
	}
}
