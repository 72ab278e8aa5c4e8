/*
 * Holds one whitelist entry as an Integer id plus six string codes. The accessors store and return
 * values unchanged and validate nothing, so any field may be null or empty. SksWhitelistReDomain
 * extends this class with state, time and memo fields.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksWhitelist as the service takes it (the properties its callers set and read).
 */
public class SksWhitelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * An Integer rather than an int, so an id that was never set stays null instead of defaulting
	 * to 0.
	 */
	private Integer id;
	private String appmanageIcode;
	private String projtid;
	private String tenantCode;
	private String whitelistCode;
	private String deptid;
	private String custid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getProjtid() {
		return projtid;
	}

	public void setProjtid(String projtid) {
		this.projtid = projtid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWhitelistCode() {
		return whitelistCode;
	}

	public void setWhitelistCode(String whitelistCode) {
		this.whitelistCode = whitelistCode;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

}
