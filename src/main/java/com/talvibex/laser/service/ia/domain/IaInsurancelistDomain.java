/*
 * Holds one list entry as a serializable bean: tenant, numeric id, its own insurancelistCode and
 * name, state, timestamps, and the insuranceCode that IaInsuranceDomain also carries. The
 * properties mirror the IaInsurancelist row class, and IaInsurancelistReDomain extends it
 * unchanged.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaInsurancelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer insurancelistId;
	/**
	 * Boxed, so an unset state is null, not 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String insurancelistCode;
	/**
	 * Has the same property name as the code on IaInsuranceDomain, so an entry can be matched to
	 * an insurance by comparing these strings. Nothing here checks that such an insurance exists.
	 */
	private String insuranceCode;
	private String insurancelistName;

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
