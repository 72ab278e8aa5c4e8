/*
 * Row class for one list entry: numeric id, its own insurancelistCode and name, the insuranceCode
 * it shares by name with IaInsurance, tenant, state and timestamps. Accessors read and write
 * fields directly. IaInsurancelistDomain mirrors these properties, and both IaInsurance and
 * IaInsuranceDomain hold lists of this class.
 */
package com.talvibex.laser.service.ia.model;

import java.util.Date;

/**
 * Row of the insurance service; the properties its callers get and set.
 */
public class IaInsurancelist {
	/**
	 * Boxed, so it is null when unset.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String insurancelistCode;
	private String tenantCode;
	private Integer insurancelistId;
	/**
	 * A plain string with no reference to an IaInsurance object; equal codes are the only link
	 * this class exposes.
	 */
	private String insuranceCode;
	private String insurancelistName;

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

	public String getInsurancelistCode() {
		return insurancelistCode;
	}

	public void setInsurancelistCode(String insurancelistCode) {
		this.insurancelistCode = insurancelistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getInsurancelistId() {
		return insurancelistId;
	}

	public void setInsurancelistId(Integer insurancelistId) {
		this.insurancelistId = insurancelistId;
	}

	public String getInsuranceCode() {
		return insuranceCode;
	}

	public void setInsuranceCode(String insuranceCode) {
		this.insuranceCode = insuranceCode;
	}

	public String getInsurancelistName() {
		return insurancelistName;
	}

	public void setInsurancelistName(String insurancelistName) {
		this.insurancelistName = insurancelistName;
	}
}
