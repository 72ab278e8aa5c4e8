/*
 * Mutable bean for one sm_sec row with nine fields, all null until set, and no base class,
 * Serializable, equals or hashCode. tenantCode, gmtCreate, gmtModified, memo and dataState recur
 * with the same names and types in every model bean shown.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * 安全设置（sm_sec）。
 */
public class SmSec {

	/**
	 * secId is an Integer that stays null until set; unboxing it to int while null throws
	 * NullPointerException.
	 */
	private Integer secId;
	private String secCode;
	private String secName;
	private String secType;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getSecId() {
		return secId;
	}

	public void setSecId(Integer secId) {
		this.secId = secId;
	}

	public String getSecCode() {
		return secCode;
	}

	public void setSecCode(String secCode) {
		this.secCode = secCode;
	}

	public String getSecName() {
		return secName;
	}

	public void setSecName(String secName) {
		this.secName = secName;
	}

	public String getSecType() {
		return secType;
	}

	public void setSecType(String secType) {
		this.secType = secType;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// The Date object itself is kept, so mutating it afterwards changes gmtModified here.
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
