/*
 * Carries a spec group between service calls: its code and name, a pntreeCode, the tenant, and
 * state, memo and timestamps. Compared with RsSpecGroup it adds pntreeCode and specGroupName, and
 * both are dropped when copying by name into RsSpecGroup.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsSpecGroup fields as a service call passes them. */
public class RsSpecGroupDomain extends BaseDomain implements Serializable {

	/**
	 * The value is fixed at 1, so older serialized groups still deserialize after fields are
	 * added. The new fields then stay null.
	 */
	private static final long serialVersionUID = 1L;

	private String specGroupCode;
	private String pntreeCode;
	private String specGroupName;
	private String tenantCode;
	/**
	 * This starts as null, and comparing it with an int unboxes it and throws NullPointerException
	 * while it is unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
