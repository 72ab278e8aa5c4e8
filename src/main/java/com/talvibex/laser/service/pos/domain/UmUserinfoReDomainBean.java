/*
 * Holds six private fields with plain getters and setters and no checks; unlike the other beans in
 * this package it does not extend BaseDomain, so it cannot be passed where that type is required.
 */
package com.talvibex.laser.service.pos.domain;

import java.io.Serializable;
import java.util.Date;

/** The UmUserinfoReDomainBean fields the wms service reads and writes. */
public class UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private String memo;
	/**
	 * The Date getters and setters hand over the same mutable Date object, so changing it through
	 * one reference changes it in the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Its place below the methods does not matter to Java; it behaves like the fields declared
	 * above.
	 */
	private String userinfoOcode;

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
