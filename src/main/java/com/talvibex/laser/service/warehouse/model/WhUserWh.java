/*
 * Holds one row of table wh_user_wh as a mutable JavaBean of seven fields with pass-through
 * accessors. Each of the seven has the same name and type as a field in WhUserwh, a class whose
 * name differs from this one only by the case of one letter. WhUserWhService declares its
 * operations on this class, not on WhUserwh.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a WhUserWh row (table wh_user_wh). */
public class WhUserWh implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String userwhCode;
	private String tenantCode;
	/**
	 * This id stays null until it is set. WhUserWhService takes an Integer userWhId of the same
	 * type for its id-based calls.
	 */
	private Integer userwhId;
	private String memo;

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

	public String getUserwhCode() {
		return userwhCode;
	}

	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserwhId() {
		return userwhId;
	}

	public void setUserwhId(Integer userwhId) {
		this.userwhId = userwhId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
