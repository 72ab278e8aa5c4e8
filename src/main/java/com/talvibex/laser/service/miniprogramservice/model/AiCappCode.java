/*
 * Holds an id, a code, a tenant code, a data state, creation and modification dates and a memo,
 * each reached only through its getter and setter.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 小程序代码（ai_capp_code），按租户与代码查找。
 */
public class AiCappCode {

	private Integer cappCodeId;
	/**
	 * Holds the record's own code string; setCappCodeCode stores it without trimming or checking
	 * for duplicates.
	 */
	private String cappCodeCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * Not touched by the setters of other fields; it changes only when setGmtModified is called.
	 */
	private Date gmtModified;
	private String memo;

	public Integer getCappCodeId() {
		return cappCodeId;
	}

	public void setCappCodeId(Integer cappCodeId) {
		this.cappCodeId = cappCodeId;
	}

	public String getCappCodeCode() {
		return cappCodeCode;
	}

	public void setCappCodeCode(String cappCodeCode) {
		this.cappCodeCode = cappCodeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
