/*
 * Carries a brand name, a tenant code and a numeric brandauId. Each is stored exactly as set with
 * no checks, so all three stay null until assigned.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsBrandauDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brandName;
	private String tenantCode;
	/**
	 * Boxed Integer, so an unset id is null, and unboxing it as in int id = getBrandauId() throws
	 * NullPointerException.
	 */
	private Integer brandauId;

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getBrandauId() {
		return brandauId;
	}

	public void setBrandauId(Integer brandauId) {
		this.brandauId = brandauId;
	}
}
