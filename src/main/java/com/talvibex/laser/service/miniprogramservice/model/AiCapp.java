/*
 * Holds one record's id, code, tenant code, data state, creation and modification dates and memo
 * as a mutable bean, with every field null until its setter runs.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 小程序应用（ai_capp），按租户与代码查找。
 */
public class AiCapp {

	/**
	 * The class implements no interface, so passing an instance to ObjectOutputStream throws
	 * NotSerializableException, unlike the Serializable domain beans.
	 */
	private Integer cappId;
	private String cappCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCappId() {
		return cappId;
	}

	public void setCappId(Integer cappId) {
		this.cappId = cappId;
	}

	public String getCappCode() {
		return cappCode;
	}

	public void setCappCode(String cappCode) {
		this.cappCode = cappCode;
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

	/**
	 * Keeps the caller's Date object rather than a copy.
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
}
