/*
 * Stores a PgGrule id as an Integer plus its code and tenant code as strings; the accessors read
 * and replace these fields directly, with no checks, so any of them may be null.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgGrule as the api codes take it.
 */
public class PgGruleDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gruleId;
	private String gruleCode;
	private String tenantCode;

	public Integer getGruleId() {
		return gruleId;
	}

	public void setGruleId(Integer gruleId) {
		this.gruleId = gruleId;
	}

	public String getGruleCode() {
		return gruleCode;
	}

	public void setGruleCode(String gruleCode) {
		this.gruleCode = gruleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
