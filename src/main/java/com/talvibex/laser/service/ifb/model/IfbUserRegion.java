/*
 * Mutable row bean for a user-region entry: its id and code, region, tenant and user codes, and
 * the audit fields. All accessors are plain. IfbUserRegionDomain carries the same first five
 * fields without the audit fields.
 */
package com.talvibex.laser.service.ifb.model;

import java.util.Date;

/**
 * Row of ifb_user_region, unique per tenantCode + usreCode.
 */
public class IfbUserRegion {

	/**
	 * Integer, so a row not yet saved can hold null.
	 */
	private Integer usreId;
	private String usreCode;
	private String regionCode;
	private String tenantCode;
	private String userCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getUsreId() {
		return usreId;
	}

	public void setUsreId(Integer usreId) {
		this.usreId = usreId;
	}

	public String getUsreCode() {
		return usreCode;
	}

	public void setUsreCode(String usreCode) {
		this.usreCode = usreCode;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
