/*
 * Holds a small record with a tenant code, a boxed id, a boxed state, two Date stamps and a bill
 * code string, each behind a plain getter and setter with no checks. All fields start null.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSettlDomain extends BaseDomain implements Serializable {
	/**
	 * Serialization id fixed at 1; while it is unchanged, older streams read in with fields they
	 * lack left null.
	 */
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer scontractSettlId;
	private Integer dataState;
	/**
	 * Both Date setters keep the caller's reference, so mutating the passed object later changes
	 * the stored stamp.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractSettlBillcode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractSettlId() {
		return scontractSettlId;
	}

	public void setScontractSettlId(Integer scontractSettlId) {
		this.scontractSettlId = scontractSettlId;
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

	public String getScontractSettlBillcode() {
		return scontractSettlBillcode;
	}

	public void setScontractSettlBillcode(String scontractSettlBillcode) {
		this.scontractSettlBillcode = scontractSettlBillcode;
	}
}
