/*
 * Holds a small record with a tenant code, a boxed id, a boxed state, two Date stamps and a code
 * string, each behind a plain getter and setter with no checks. All fields start null.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSubDomain extends BaseDomain implements Serializable {
	/**
	 * Serialization id fixed at 1; while it is unchanged, older streams read in with fields they
	 * lack left null.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer scontractSubId;
	private Integer dataState;
	/**
	 * The Date setters store the caller's own object, so later mutation of it shows through the
	 * getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractSubCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractSubId() {
		return scontractSubId;
	}

	public void setScontractSubId(Integer scontractSubId) {
		this.scontractSubId = scontractSubId;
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

	public String getScontractSubCode() {
		return scontractSubCode;
	}

	public void setScontractSubCode(String scontractSubCode) {
		this.scontractSubCode = scontractSubCode;
	}
}
