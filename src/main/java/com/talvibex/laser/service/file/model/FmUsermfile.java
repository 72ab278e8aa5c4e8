/*
 * Holds one download request as a plain mutable bean: each private field has a public getter
 * returning it and a setter assigning it, with no checks or defaults. Boxed and reference types
 * mean unset fields read as null, and the Date setters keep the caller's object rather than a
 * copy.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 用户下载申请（fm_usermfile）
 */
public class FmUsermfile {

	private Integer usermfileId;
	private String usermfileCode;
	/**
	 * Holds mfileCode as a bare String; the bean loads nothing for it and never checks that it is
	 * set.
	 */
	private String mfileCode;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getUsermfileId() {
		return usermfileId;
	}

	public void setUsermfileId(Integer usermfileId) {
		this.usermfileId = usermfileId;
	}

	public String getUsermfileCode() {
		return usermfileCode;
	}

	public void setUsermfileCode(String usermfileCode) {
		this.usermfileCode = usermfileCode;
	}

	public String getMfileCode() {
		return mfileCode;
	}

	public void setMfileCode(String mfileCode) {
		this.mfileCode = mfileCode;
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

}
