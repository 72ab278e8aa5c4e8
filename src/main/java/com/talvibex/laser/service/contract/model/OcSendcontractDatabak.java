/*
 * Holds one record's id, two codes, a state and two timestamps in private fields, read and written
 * through getters and setters that only assign and return. Every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSendcontractDatabak {
	/**
	 * This is a boxed Integer, so unboxing it before it is set throws NullPointerException.
	 */
	private Integer sendcontractDatabakId;

	private Integer dataState;
	/**
	 * The Date reference is shared with the caller, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * This field has the same name as a field in OcSendcontractData, but nothing here checks that
	 * a matching record exists or that the values agree.
	 */
	private String sendcontractDataCode;
	private String sendcontractDatabakCode;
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

	public String getSendcontractDataCode() {
		return sendcontractDataCode;
	}

	public void setSendcontractDataCode(String sendcontractDataCode) {
		this.sendcontractDataCode = sendcontractDataCode;
	}

	public String getSendcontractDatabakCode() {
		return sendcontractDatabakCode;
	}

	public void setSendcontractDatabakCode(String sendcontractDatabakCode) {
		this.sendcontractDatabakCode = sendcontractDatabakCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendcontractDatabakId() {
		return sendcontractDatabakId;
	}

	public void setSendcontractDatabakId(Integer sendcontractDatabakId) {
		this.sendcontractDatabakId = sendcontractDatabakId;
	}
}
