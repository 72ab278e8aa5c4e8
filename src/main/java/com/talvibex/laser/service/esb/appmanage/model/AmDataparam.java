/*
 * Mutable bean naming one data parameter by code and name and tying it to an application code
 * string. All fields are nullable and pass straight through their getters and setters.
 * AmDataparamList rows carry a dataparamCode of the same name and type, but no collection of them
 * is held here.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 数据参数（对象）
 */
public class AmDataparam {

	private Integer dataparamId;
	/**
	 * No uniqueness or format check; whatever string is set is returned unchanged.
	 */
	private String dataparamCode;
	private String dataparamName;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getDataparamId() {
		return dataparamId;
	}

	public void setDataparamId(Integer dataparamId) {
		this.dataparamId = dataparamId;
	}

	public String getDataparamCode() {
		return dataparamCode;
	}

	public void setDataparamCode(String dataparamCode) {
		this.dataparamCode = dataparamCode;
	}

	public String getDataparamName() {
		return dataparamName;
	}

	public void setDataparamName(String dataparamName) {
		this.dataparamName = dataparamName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
		// The Date is stored by reference, so the caller and this object share it.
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
