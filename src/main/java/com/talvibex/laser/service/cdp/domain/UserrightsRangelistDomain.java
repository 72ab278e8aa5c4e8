/*
 * Holds one range entry under a userrightsCode: a rangeType with the code and name of the item in
 * range, scoped by tenant and carrying timestamps, a dataState and a numeric id.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;

public class UserrightsRangelistDomain {
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private Integer userrightsRangelistId;

	public Integer getUserrightsRangelistId() {
		return userrightsRangelistId;
	}

	public void setUserrightsRangelistId(Integer userrightsRangelistId) {
		this.userrightsRangelistId = userrightsRangelistId;
	}
	private String userrightsCode;

	public String getUserrightsCode() {
		return userrightsCode;
	}

	public void setUserrightsCode(String userrightsCode) {
		this.userrightsCode = userrightsCode;
	}
	/**
	 * rangeType is an unconstrained String with no fixed set of values, so a mistyped value is
	 * stored as is, and rangeCode is never checked against it.
	 */
	private String rangeType;

	public String getRangeType() {
		return rangeType;
	}

	public void setRangeType(String rangeType) {
		this.rangeType = rangeType;
	}
	private String rangeCode;

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}
	private String rangeName;

	public String getRangeName() {
		return rangeName;
	}

	public void setRangeName(String rangeName) {
		this.rangeName = rangeName;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
