/*
 * Holds the input values for a public error code on top of BaseDomain as six nullable properties,
 * scoped by an appmanageIcode and a tenant code. Setters store values unchanged and getters return
 * them.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 公共错误代码（入参）
 */
public class AmPerrorDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = 2197605589190644315L;

	private Integer errorId;
	private String errorName;
	/**
	 * errorCode is a String, not a number, so a code with leading zeros or letters is kept exactly
	 * as written and compares as text.
	 */
	private String errorCode;
	private String errorRemark;
	private String appmanageIcode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
