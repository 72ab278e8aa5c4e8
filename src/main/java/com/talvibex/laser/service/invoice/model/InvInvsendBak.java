/*
 * Holds one record's values as private fields that are reached only through paired getters and
 * setters. There is no logic, no validation and no state shared between instances, so any call
 * order works and every property reads null until it is set.
 */
package com.talvibex.laser.service.invoice.model;

import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendBak {
	/**
	 * An Integer rather than int, so an unset state stays null instead of reading as 0.
	 */
	private Integer dataState;
	/**
	 * The Date setters keep the reference they are given and the getters return it, so changing
	 * that Date later also changes what this bean returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String invsendBakCode;
	private Integer invsendBakId;
	private String invsendCode;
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

	public String getInvsendBakCode() {
		return invsendBakCode;
	}

	public void setInvsendBakCode(String invsendBakCode) {
		this.invsendBakCode = invsendBakCode;
	}

	public Integer getInvsendBakId() {
		return invsendBakId;
	}

	public void setInvsendBakId(Integer invsendBakId) {
		this.invsendBakId = invsendBakId;
	}

	public String getInvsendCode() {
		return invsendCode;
	}

	public void setInvsendCode(String invsendCode) {
		this.invsendCode = invsendCode;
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
