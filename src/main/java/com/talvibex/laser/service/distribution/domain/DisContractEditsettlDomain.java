/*
 * Holds a contract-editsettl entry's bill code, Integer id, Integer data state, tenant code and
 * two Date timestamps, each reached only through its own getter and setter that store and return
 * values unchanged.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractEditsettlDomain extends BaseDomain {
	private String contractEditsettlBillcode;
	/**
	 * Id and data state are boxed Integers that start null, so unboxing either to int before its
	 * setter has run throws NullPointerException.
	 */
	private Integer contractEditsettlId;
	private Integer dataState;
	/**
	 * Dates are stored and returned by reference, so mutating a returned Date alters this bean
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractEditsettlBillcode() {
		return contractEditsettlBillcode;
	}

	public void setContractEditsettlBillcode(String contractEditsettlBillcode) {
		this.contractEditsettlBillcode = contractEditsettlBillcode;
	}

	public Integer getContractEditsettlId() {
		return contractEditsettlId;
	}

	public void setContractEditsettlId(Integer contractEditsettlId) {
		this.contractEditsettlId = contractEditsettlId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
