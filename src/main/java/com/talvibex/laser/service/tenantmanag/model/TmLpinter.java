/*
 * Serializable model row of seven fields: lpinterId, lpinterCode, dataState, tenantCode, memo and
 * the gmtCreate and gmtModified dates. It extends no base class, and each accessor reads or
 * replaces its field directly with no checks.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmLpinter implements Serializable {

	private static final long serialVersionUID = 912343421368025496L;

	/**
	 * Boxed Integer, so it is null until assigned; unboxing that null throws NullPointerException.
	 */
	private Integer lpinterId;
	private String lpinterCode;
	private Integer dataState;
	/**
	 * Date fields are held by reference, so getters return the very object stored.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;

	public Integer getLpinterId() {
		return lpinterId;
	}

	public void setLpinterId(Integer lpinterId) {
		this.lpinterId = lpinterId;
	}

	public String getLpinterCode() {
		return lpinterCode;
	}

	public void setLpinterCode(String lpinterCode) {
		this.lpinterCode = lpinterCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
