/*
 * Carries a tenant code and a unit name; unlike the other answer types here it extends BaseDomain
 * directly, not RsUnitDomain, so it has no unit id or unit code.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsUnitReDomain extends BaseDomain implements Serializable {
	private String tenantCode;
	private String unitName;

	private static final long serialVersionUID = 1L;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
