/*
 * Subclass of UmReportFormsDomain that declares its own nine private fields, among them sheetCode,
 * each with a getter and setter that only read or assign it. Because these accessors are defined
 * here, calls to them on an instance read and write the fields declared in this class. All of
 * these fields start as null.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.util.Date;

public class UmReportFormsReDomain extends UmReportFormsDomain implements Serializable {

	/**
	 * Held at 1L; a different value makes Java serialization reject streams written before.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Boxed Integer, so an unset state is null rather than 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String reportFormsCode;
	/**
	 * May be null; unboxing getReportFormsId into an int without a null test throws
	 * NullPointerException.
	 */
	private Integer reportFormsId;
	/**
	 * A plain string set independently of reportFormsCode; nothing here checks the pairing.
	 */
	private String sheetCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Assigns the given Date by reference, so the caller and this object share one mutable Date.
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

	public String getReportFormsCode() {
		return reportFormsCode;
	}

	public void setReportFormsCode(String reportFormsCode) {
		this.reportFormsCode = reportFormsCode;
	}

	public Integer getReportFormsId() {
		return reportFormsId;
	}

	public void setReportFormsId(Integer reportFormsId) {
		this.reportFormsId = reportFormsId;
	}

	public String getSheetCode() {
		return sheetCode;
	}

	public void setSheetCode(String sheetCode) {
		this.sheetCode = sheetCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
