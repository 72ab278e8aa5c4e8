/*
 * Holds one brandau record: Integer id, brandau code, brand name, tenant code, Integer data state
 * and create and modified times. It is a plain holder with no superclass, and every accessor only
 * reads or writes its field.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_brandau; properties are its columns.
 */
public class RsBrandau {
	private Integer brandauId;
	/**
	 * Boxed Integer with no check; null until set, not 0.
	 */
	private Integer dataState;
	/**
	 * Getter and setter share the Date object with the caller, since Date is mutable and the
	 * accessors pass the reference straight through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String brandauCode;
	private String brandName;
	private String tenantCode;

	public Integer getBrandauId() {
		return brandauId;
	}

	public void setBrandauId(Integer brandauId) {
		this.brandauId = brandauId;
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

	public String getBrandauCode() {
		return brandauCode;
	}

	public void setBrandauCode(String brandauCode) {
		this.brandauCode = brandauCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
