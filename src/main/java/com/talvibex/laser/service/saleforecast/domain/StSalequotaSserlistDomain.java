/*
 * Holds a small record of tenant code, id, state, two timestamps and salequotaUserlistCode, each
 * stored and returned unchanged with no checks. All six properties also appear, with the same
 * names and types, in StSalequotaUserlistDomain.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaSserlistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	/**
	 * Null until set; unboxing it into an int then throws NullPointerException.
	 */
	private Integer salequotaUserlistId;
	private Integer dataState;
	/**
	 * Mutable Date returned as the same object, so setTime on it alters this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String salequotaUserlistCode;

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
}
