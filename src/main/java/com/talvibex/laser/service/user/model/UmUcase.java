/*
 * Carries eight values as a mutable bean with one getter and one setter per private field and no
 * other behaviour; every field starts null and each setter stores its argument as given.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUcase {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String ucaseCode;
	private Integer ucaseId;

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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The Date passed in is kept by reference, not copied, so later changes to that object show
	 * through getGmtCreate; the same holds for gmtModified.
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

	public String getUcaseCode() {
		return ucaseCode;
	}

	public void setUcaseCode(String ucaseCode) {
		this.ucaseCode = ucaseCode;
	}

	public Integer getUcaseId() {
		return ucaseId;
	}

	public void setUcaseId(Integer ucaseId) {
		this.ucaseId = ucaseId;
	}
}
