/*
 * Carries six properties through plain getters and setters that neither check nor copy their
 * arguments, so each field is null until it is set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcNvr {
	private Integer nvrId;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String nvrCode;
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

	/**
	 * Keeps the Date by reference, so mutating it afterwards alters the stored gmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getNvrCode() {
		return nvrCode;
	}

	public void setNvrCode(String nvrCode) {
		this.nvrCode = nvrCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null until setNvrId is called, and unboxing that result to int throws
	 * NullPointerException.
	 */
	public Integer getNvrId() {
		return nvrId;
	}

	public void setNvrId(Integer nvrId) {
		this.nvrId = nvrId;
	}
}
