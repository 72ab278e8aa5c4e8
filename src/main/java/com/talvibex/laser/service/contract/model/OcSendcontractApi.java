/*
 * Holds a small record of codes, a state and two timestamps in private fields, with getters and
 * setters that only assign and return. Every field starts as null, and nothing is checked.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSendcontractApi {
	/**
	 * This is a boxed Integer, so it is null until set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer sendcontractApiId;

	private Integer dataState;
	/**
	 * The caller's Date object is stored itself and returned as is.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendcontractApiCode;
	/**
	 * This field has the same name as a field in OcSendcontractDatalist, but no link between the
	 * two is enforced here.
	 */
	private String sendcontractApiapicode;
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

	public String getSendcontractApiCode() {
		return sendcontractApiCode;
	}

	public void setSendcontractApiCode(String sendcontractApiCode) {
		this.sendcontractApiCode = sendcontractApiCode;
	}

	public String getSendcontractApiapicode() {
		return sendcontractApiapicode;
	}

	public void setSendcontractApiapicode(String sendcontractApiapicode) {
		this.sendcontractApiapicode = sendcontractApiapicode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendcontractApiId() {
		return sendcontractApiId;
	}

	public void setSendcontractApiId(Integer sendcontractApiId) {
		this.sendcontractApiId = sendcontractApiId;
	}
}
