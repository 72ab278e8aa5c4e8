/*
 * Holds one download definition as a mutable bean keyed by mfileCode, the field name
 * FmUsermfileDomain also carries to name the definition a user request refers to, plus name,
 * tenant, state and audit dates.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 菜单下载定义（fm_mfile）
 */
public class FmMfile {

	private Integer mfileId;
	private String mfileCode;
	private String mfileName;
	private String tenantCode;
	private String memo;
	/**
	 * Boxed state, null until set; no values are defined or checked in this class.
	 */
	private Integer dataState;
	/**
	 * Both dates are returned as the stored instances, so changes to a returned Date alter this
	 * object.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getMfileId() {
		return mfileId;
	}

	public void setMfileId(Integer mfileId) {
		this.mfileId = mfileId;
	}

	public String getMfileCode() {
		return mfileCode;
	}

	public void setMfileCode(String mfileCode) {
		this.mfileCode = mfileCode;
	}

	public String getMfileName() {
		return mfileName;
	}

	public void setMfileName(String mfileName) {
		this.mfileName = mfileName;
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
