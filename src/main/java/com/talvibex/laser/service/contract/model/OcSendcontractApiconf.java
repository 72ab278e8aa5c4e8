/*
 * Holds one configuration-style record in private String, Integer and Date fields, each exposed
 * through a getter and setter that only assign and return. No field has a default or allowed-value
 * check, so all read back as null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSendcontractApiconf {
	/**
	 * This is a boxed Integer. It is null until set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer sendcontractApiconfId;
	private String tenantCode;

	private Integer dataState;
	/**
	 * Only the Date reference is stored, so mutating it outside also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendcontractApiconfCode;
	/**
	 * This String is kept verbatim. The class does not parse it or compare it against any list of
	 * values.
	 */
	private String sendcontractApiconfOp;
	/**
	 * This is stored exactly as passed, including empty or null, with no trimming or format check.
	 */
	private String sendcontractApiconfTerm;
	/**
	 * This is a String here, so any value is accepted, and comparisons by callers must use equals
	 * rather than ==.
	 */
	private String sendcontractApiconfType;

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

	public String getSendcontractApiconfCode() {
		return sendcontractApiconfCode;
	}

	public void setSendcontractApiconfCode(String sendcontractApiconfCode) {
		this.sendcontractApiconfCode = sendcontractApiconfCode;
	}

	public String getSendcontractApiconfOp() {
		return sendcontractApiconfOp;
	}

	public void setSendcontractApiconfOp(String sendcontractApiconfOp) {
		this.sendcontractApiconfOp = sendcontractApiconfOp;
	}

	public String getSendcontractApiconfTerm() {
		return sendcontractApiconfTerm;
	}

	public void setSendcontractApiconfTerm(String sendcontractApiconfTerm) {
		this.sendcontractApiconfTerm = sendcontractApiconfTerm;
	}

	public String getSendcontractApiconfType() {
		return sendcontractApiconfType;
	}

	public void setSendcontractApiconfType(String sendcontractApiconfType) {
		this.sendcontractApiconfType = sendcontractApiconfType;
	}

	public Integer getSendcontractApiconfId() {
		return sendcontractApiconfId;
	}

	public void setSendcontractApiconfId(Integer sendcontractApiconfId) {
		this.sendcontractApiconfId = sendcontractApiconfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
