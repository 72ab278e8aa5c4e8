/*
 * Holds one record in nine private fields, linking a code to a conditionCode, a tenant and a user,
 * with timestamps, a memo and a data state. Each field has a plain getter and setter with no
 * validation, so every field may be null and the class itself enforces no uniqueness.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_gcfmpackimgs, unique per tenantCode + gcfmpackimgsCode.
 */
public class PgGcfmpackimgs {

	private Integer gcfmpackimgsId;
	private String gcfmpackimgsCode;
	/**
	 * Has the same name and type as the conditionCode fields of PgGconfirm and PgGroup. Nothing
	 * here checks that those records exist or agree.
	 */
	private String conditionCode;
	private String tenantCode;
	private String userCode;
	/**
	 * getGmtCreate hands back the stored Date object itself. Mutating it changes this record
	 * without any setter being called.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGcfmpackimgsId() {
		return gcfmpackimgsId;
	}

	public void setGcfmpackimgsId(Integer gcfmpackimgsId) {
		this.gcfmpackimgsId = gcfmpackimgsId;
	}

	public String getGcfmpackimgsCode() {
		return gcfmpackimgsCode;
	}

	public void setGcfmpackimgsCode(String gcfmpackimgsCode) {
		this.gcfmpackimgsCode = gcfmpackimgsCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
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
