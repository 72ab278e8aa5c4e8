/*
 * Carries five values in private fields with plain get/set pairs and no logic. Unlike the other
 * beans here, it declares no dataState, gmtModified or numeric id field.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmFBillChannel: the properties its callers get and set.
 */
public class CmFBillChannel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fchannelType;
	private String tenantCode;
	/**
	 * Stored by reference, so the getter returns the same mutable Date that was set, and null
	 * until a setter runs.
	 */
	private Date gmtCreate;
	private String memo;
	private String fchannelDr;

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getFchannelDr() {
		return fchannelDr;
	}

	public void setFchannelDr(String fchannelDr) {
		this.fchannelDr = fchannelDr;
	}
}
