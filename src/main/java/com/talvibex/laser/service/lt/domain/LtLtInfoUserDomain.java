/*
 * Carries the eight properties of one LtLtInfoUser record between service callers. Each is kept in
 * a private field behind a plain getter and setter with no checks, so any property may be null
 * until set.
 */
package com.talvibex.laser.service.lt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtInfoUserDomain extends BaseDomain {
	private String appmanageIcode;
	/**
	 * Boxed Integer, so an unset state reads as null rather than 0; unboxing it without a null
	 * check throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer ltInfoUserId;
	private String ltinfoCode;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the same Date object the setter stored, not a copy, so changing it in place also
	 * changes this bean.
	 */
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

	public Integer getLtInfoUserId() {
		return ltInfoUserId;
	}

	public void setLtInfoUserId(Integer ltInfoUserId) {
		this.ltInfoUserId = ltInfoUserId;
	}

	public String getLtinfoCode() {
		return ltinfoCode;
	}

	public void setLtinfoCode(String ltinfoCode) {
		this.ltinfoCode = ltinfoCode;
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
