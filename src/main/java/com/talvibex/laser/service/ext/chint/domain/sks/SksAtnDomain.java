/*
 * Serializable value holder with four fields and plain accessors; no setter checks or converts its
 * input, so any field may be null, empty or left unset.
 */
package com.talvibex.laser.service.ext.chint.domain.sks;

import java.io.Serializable;

/**
 * A characteristic value (the service keys it by tenant and requestid) as the service takes it.
 */
public class SksAtnDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay readable only while field names and types remain
	 * compatible with what was written.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String requestid;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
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
