/*
 * Holds an id, a code, a tenant code, a data state, two dates and a memo as a plain mutable bean
 * whose setters store any value, null included.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 小程序灰度发布（ai_capp_cgray），按租户与代码查找。
 */
public class AiCappCgray {

	/**
	 * No equals or hashCode override, so two instances with the same id are distinct under equals
	 * and both stay in a HashSet.
	 */
	private Integer cappCgrayId;
	private String cappCgrayCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCappCgrayId() {
		return cappCgrayId;
	}

	public void setCappCgrayId(Integer cappCgrayId) {
		this.cappCgrayId = cappCgrayId;
	}

	public String getCappCgrayCode() {
		return cappCgrayCode;
	}

	public void setCappCgrayCode(String cappCgrayCode) {
		this.cappCgrayCode = cappCgrayCode;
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

	/**
	 * Returns the stored Date reference, so changes made through it alter this object.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
