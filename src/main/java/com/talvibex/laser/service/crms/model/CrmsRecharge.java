/*
 * Carries one recharge record as six private fields behind plain getter and setter pairs, with no
 * checks and no links between fields, so each field is null until its setter runs.
 */
package com.talvibex.laser.service.crms.model;

import java.util.Date;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsRecharge {
	private String tenantCode;
	private Integer dataState;
	/**
	 * The Date setters keep the caller's own object, so changing that Date afterwards also changes
	 * what getGmtCreate and getGmtModified return.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String rechargeCode;
	private Integer rechargeId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getRechargeCode() {
		return rechargeCode;
	}

	public void setRechargeCode(String rechargeCode) {
		this.rechargeCode = rechargeCode;
	}

	public Integer getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(Integer rechargeId) {
		this.rechargeId = rechargeId;
	}

}
