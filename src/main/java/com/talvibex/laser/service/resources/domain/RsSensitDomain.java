/*
 * Carries just a tenant code and an integer id, each behind a plain getter and setter, and both
 * are null until set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSensitDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Boxed, so an unset id is null rather than 0.
	 */
	private Integer sensitId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSensitId() {
		return sensitId;
	}

	public void setSensitId(Integer sensitId) {
		this.sensitId = sensitId;
	}
}
