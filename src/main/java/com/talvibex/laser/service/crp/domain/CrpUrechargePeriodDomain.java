/*
 * Carries two nullable properties, a tenant code and a boxed Integer id, each read and replaced
 * through a plain getter and setter with no checks, alongside whatever BaseDomain holds.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * CrpUrechargePeriodDomain: the properties its callers get and set.
 */
public class CrpUrechargePeriodDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Null until set; unboxing an unset id throws NullPointerException.
	 */
	private Integer urechargePeriodId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUrechargePeriodId() {
		return urechargePeriodId;
	}

	public void setUrechargePeriodId(Integer urechargePeriodId) {
		this.urechargePeriodId = urechargePeriodId;
	}
}
