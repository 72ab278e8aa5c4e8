/*
 * A serializable bean of one error entry: an Integer id plus eight texts for the error's name, the
 * api code and version, the application icode, the error code, its remark, an acmark and the
 * tenant. Each accessor reads or writes its own field with no checks, so unset fields stay null.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.io.Serializable;

/**
 * An error code of an api (AmAppapiError) or of the platform (AmPerror): ErrorConversion answers
 * with errorCode/errorRemark when the call's error code matches.
 */
public class ApiError implements Serializable {

	private static final long serialVersionUID = -3343254733862580866L;

	/**
	 * Integer rather than int, so an entry without an id reads back null instead of 0.
	 */
	private Integer errorId;
	private String errorName;
	/**
	 * Api code and version are separate free texts; nothing here requires both or checks that they
	 * fit together.
	 */
	private String appapiCode;
	private String appapiVersion;
	private String appmanageIcode;
	/**
	 * Text, not a number, so leading zeros and letters are kept exactly as given.
	 */
	private String errorCode;
	private String errorRemark;
	private String errorAcmark;
	private String tenantCode;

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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
