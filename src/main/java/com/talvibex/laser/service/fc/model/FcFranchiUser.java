/*
 * Stores a franchi user's id, code, state, timestamps, memo and tenant through plain getters and
 * setters. The object only holds these values, and every field starts as null.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_franchi_user; the properties its service reads and writes.
 */
public class FcFranchiUser {
	/**
	 * A boxed Integer, so an unset state stays null instead of defaulting to 0.
	 */
	private Integer dataState;
	/**
	 * FcFranchiUsernode reuses the name franchiUserCode to refer to a record of this class.
	 */
	private String franchiUserCode;
	private Integer franchiUserId;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFranchiUserCode() {
		return franchiUserCode;
	}

	public void setFranchiUserCode(String franchiUserCode) {
		this.franchiUserCode = franchiUserCode;
	}

	public Integer getFranchiUserId() {
		return franchiUserId;
	}

	public void setFranchiUserId(Integer franchiUserId) {
		this.franchiUserId = franchiUserId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
