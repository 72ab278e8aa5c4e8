/*
 * Carries an lpinter's id, code, data state, audit dates, tenant and memo as a mutable bean with
 * no logic.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class TmLpinterDomain extends BaseDomain {

	private static final long serialVersionUID = 518093908487057324L;

	private Integer lpinterId;
	private String lpinterCode;
	/**
	 * Nullable Integer; unboxing it before it is set throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The Date objects are stored and returned by reference, so mutating a returned Date changes
	 * this object too.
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
