/*
 * Holds one API error-code row as plain fields: the appapiCode and appapiVersion it belongs to, a
 * name, code, remark and acmark, and tenant and audit fields. It has no base class and does not
 * implement Serializable. Accessors store and return values unchanged.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * API错误代码
 */
public class AmAppapiError {

	private Integer errorId;
	private String errorName;
	private String appapiCode;
	/**
	 * The version is a String, so if versions are compared, they compare as text: "1.10" sorts
	 * before "1.9".
	 */
	private String appapiVersion;
	private String errorRemark;
	private String errorAcmark;
	/**
	 * errorCode is text, not a number, so leading zeros and letters are kept exactly as written.
	 */
	private String errorCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is boxed, so an unset state reads as null rather than 0.
	 */
	private Integer dataState;

	public Integer getErrorId() {
		return errorId;
	}

	public void setErrorId(Integer errorId) {
		this.errorId = errorId;
	}

	public String getErrorName() {
		return errorName;
	}

	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getErrorRemark() {
		return errorRemark;
	}

	public void setErrorRemark(String errorRemark) {
		this.errorRemark = errorRemark;
	}

	public String getErrorAcmark() {
		return errorAcmark;
	}

	public void setErrorAcmark(String errorAcmark) {
		this.errorAcmark = errorAcmark;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
