/*
 * Holds the five login properties of a demo account as a serializable bean built on BaseDomain,
 * with one plain getter and setter per field and no validation, defaults or derived values.
 */
package com.talvibex.laser.service.demologin.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * demo用户登录表
 */
public class DemoLoginDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -3391473817654982210L;

	/** ID */
	private Integer loginId;
	/** 代码 */
	private String loginCode;
	/** 登录账号 */
	private String loginName;
	/** 密码（MD5） */
	private String passwd;
	/** 租户代码 */
	private String tenantCode;

	public Integer getLoginId() {
		return loginId;
	}

	public void setLoginId(Integer loginId) {
		this.loginId = loginId;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPasswd() {
		return passwd;
	}

	/**
	 * Stores the string unchanged; nothing in this class hashes, checks or clears it, so any
	 * digest must be computed before this call.
	 */
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
