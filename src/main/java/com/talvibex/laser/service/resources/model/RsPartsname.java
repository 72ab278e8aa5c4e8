/*
 * A plain mutable data holder: each private field has one getter returning it and one setter
 * overwriting it, with no checks.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_partsname; properties are its columns.
 */
public class RsPartsname {
	/**
	 * All fields are object types, so each is null on a new instance; unboxing getPartsnameId() or
	 * getDataState() into an int before it is set throws NullPointerException.
	 */
	private Integer partsnameId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String partsnameCode;
	private String tenantCode;

	public Integer getPartsnameId() {
		return partsnameId;
	}

	public void setPartsnameId(Integer partsnameId) {
		this.partsnameId = partsnameId;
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

	/**
	 * Keeps the given Date object itself, not a copy.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getPartsnameCode() {
		return partsnameCode;
	}

	public void setPartsnameCode(String partsnameCode) {
		this.partsnameCode = partsnameCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
