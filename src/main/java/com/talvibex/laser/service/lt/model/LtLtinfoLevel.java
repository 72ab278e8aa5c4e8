/*
 * Holds one level record of the lottery service as plain fields, each with a getter and setter and
 * no validation. Every field starts null and holds whatever a caller last set.
 */
package com.talvibex.laser.service.lt.model;

import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtinfoLevel {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The level code; LtLtinfoService fetches, deletes and changes the state of a level by this
	 * code together with a tenant code.
	 */
	private String ltinfoLevelCode;
	/**
	 * The level id taken by getLtinfoLevel, deleteLtinfoLevel and updateLtinfoLevelState.
	 */
	private Integer ltinfoLevelId;
	private String ltinfoLevelName;
	private String memo;
	private String tenantCode;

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

	public String getLtinfoLevelCode() {
		return ltinfoLevelCode;
	}

	public void setLtinfoLevelCode(String ltinfoLevelCode) {
		this.ltinfoLevelCode = ltinfoLevelCode;
	}

	public Integer getLtinfoLevelId() {
		return ltinfoLevelId;
	}

	public void setLtinfoLevelId(Integer ltinfoLevelId) {
		this.ltinfoLevelId = ltinfoLevelId;
	}

	public String getLtinfoLevelName() {
		return ltinfoLevelName;
	}

	public void setLtinfoLevelName(String ltinfoLevelName) {
		this.ltinfoLevelName = ltinfoLevelName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
