/*
 * Holds one error record for an API as a mutable bean with eight instance fields, each read and
 * written only through its own getter and setter, with no checks, defaults or derived values. It
 * extends BaseDomain and adds Serializable. It carries the same appapiCode and appapiVersion pair
 * found in the param, router and json beans here.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * API错误代码（入参）
 */
public class AmAppapiErrorDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream id for Java serialization. Changing it makes instances serialized under the
	 * current value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2193869451220530613L;

	private Integer errorId;
	private String errorName;
	private String appapiCode;
	private String appapiVersion;
	private String errorRemark;
	private String errorAcmark;
	private String errorCode;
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
}
