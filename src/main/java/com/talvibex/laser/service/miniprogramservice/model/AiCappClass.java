/*
 * Holds the id, code, tenant code, data state, created and modified dates and memo of one record
 * in a bean with no logic beyond field access.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 小程序类目（ai_capp_class），按租户与代码查找。
 */
public class AiCappClass {

	private Integer cappClassId;
	private String cappClassCode;
	private String tenantCode;
	/**
	 * Integer, so null means never set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * No length or content check; an empty or null memo is stored as given.
	 */
	private String memo;

	public Integer getCappClassId() {
		return cappClassId;
	}

	public void setCappClassId(Integer cappClassId) {
		this.cappClassId = cappClassId;
	}

	public String getCappClassCode() {
		return cappClassCode;
	}

	public void setCappClassCode(String cappClassCode) {
		this.cappClassCode = cappClassCode;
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
