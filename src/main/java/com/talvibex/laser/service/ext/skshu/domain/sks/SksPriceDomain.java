/*
 * Holds an SksPrice request as four string properties: id plus application, request and tenant
 * codes. Getters and setters store and return values unchanged and may hold null.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksPrice as the service takes it (the properties its callers set and read).
 */
public class SksPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A String id, so no numeric range or parsing applies, unlike the Integer id in SksMatDomain.
	 */
	private String id;
	private String appmanageIcode;
	private String requestid;
	private String tenantCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
