/*
 * Holds a small record with a boxed id, a tenant code, a code string, a boxed state and two Date
 * stamps, each behind a plain getter and setter with no checks. All fields start null.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSublistDomain extends BaseDomain implements Serializable {
	/**
	 * Serialization id fixed at 1; while it is unchanged, fields absent from an older stream read
	 * back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Declared before the tenant code, unlike the sibling classes, but field order has no effect
	 * on the accessors. It stays null until set, so unboxing an unset id throws.
	 */
	private Integer scontractSublistId;
	private String tenantCode;
	private String scontractSublistCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getScontractSublistId() {
		return scontractSublistId;
	}

	public void setScontractSublistId(Integer scontractSublistId) {
		this.scontractSublistId = scontractSublistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getScontractSublistCode() {
		return scontractSublistCode;
	}

	public void setScontractSublistCode(String scontractSublistCode) {
		this.scontractSublistCode = scontractSublistCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
