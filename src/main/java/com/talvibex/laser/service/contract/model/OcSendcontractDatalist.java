/*
 * Holds one record's codes, state and timestamps in private fields with getters and setters that
 * only assign and return. Several fields share their names with fields in OcSendcontractApi and
 * OcSendcontractData, but this class keeps no reference to those objects and checks nothing, so
 * every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSendcontractDatalist {
	/**
	 * This is a boxed Integer, null until set. Unboxing it then throws NullPointerException.
	 */
	private Integer sendcontractDatalistId;

	private Integer dataState;
	/**
	 * The setter stores the caller's Date object itself.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * This value is stored as passed, and no lookup against OcSendcontractApi is done here.
	 */
	private String sendcontractApiapicode;
	private String sendcontractDataCode;
	/**
	 * This is independent of sendcontractDataCode. Setting one leaves the other as it was.
	 */
	private String sendcontractDataOpcode;
	private String sendcontractDatalistCode;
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

	public String getSendcontractApiapicode() {
		return sendcontractApiapicode;
	}

	public void setSendcontractApiapicode(String sendcontractApiapicode) {
		this.sendcontractApiapicode = sendcontractApiapicode;
	}

	public String getSendcontractDataCode() {
		return sendcontractDataCode;
	}

	public void setSendcontractDataCode(String sendcontractDataCode) {
		this.sendcontractDataCode = sendcontractDataCode;
	}

	public String getSendcontractDataOpcode() {
		return sendcontractDataOpcode;
	}

	public void setSendcontractDataOpcode(String sendcontractDataOpcode) {
		this.sendcontractDataOpcode = sendcontractDataOpcode;
	}

	public String getSendcontractDatalistCode() {
		return sendcontractDatalistCode;
	}

	public void setSendcontractDatalistCode(String sendcontractDatalistCode) {
		this.sendcontractDatalistCode = sendcontractDatalistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendcontractDatalistId() {
		return sendcontractDatalistId;
	}

	public void setSendcontractDatalistId(Integer sendcontractDatalistId) {
		this.sendcontractDatalistId = sendcontractDatalistId;
	}
}
