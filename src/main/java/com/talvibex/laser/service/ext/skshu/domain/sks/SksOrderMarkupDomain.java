/*
 * Holds an SksOrderMarkup record as six properties with plain accessors, an Integer id and five
 * strings. Nothing is parsed or validated, so each value comes back exactly as set, or null if
 * never set.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;

/**
 * SksOrderMarkup as the service takes it (the properties its callers set and read).
 */
public class SksOrderMarkupDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Kept as a String, so no numeric check or scale applies here. Any arithmetic needs the caller
	 * to parse it, and a non-numeric value passes through unchanged.
	 */
	private String addamt;
	private String appmanageIcode;
	private String dzxl;
	private String requestid;
	private String tenantCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAddamt() {
		return addamt;
	}

	public void setAddamt(String addamt) {
		this.addamt = addamt;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getDzxl() {
		return dzxl;
	}

	public void setDzxl(String dzxl) {
		this.dzxl = dzxl;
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
