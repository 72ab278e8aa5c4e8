/*
 * Models one link between a member and a department as a mutable bean keyed by merdeptId and
 * merdeptCode. The link is expressed only through the two strings merberCode and departmentCode;
 * no object references are held, and every accessor is a plain read or overwrite with no
 * validation.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 科室(部门)与会员关系（mm_merdept）。
 */
public class MmMerdept {

	/**
	 * Numeric key of the link row; null until set, and independent of merdeptCode.
	 */
	private Integer merdeptId;
	/** 关系代码 */
	private String merdeptCode;
	/** 会员代码 */
	private String merberCode;
	/** 科室(部门)代码 */
	private String departmentCode;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;

	public Integer getMerdeptId() {
		return merdeptId;
	}

	public void setMerdeptId(Integer merdeptId) {
		this.merdeptId = merdeptId;
	}

	public String getMerdeptCode() {
		return merdeptCode;
	}

	public void setMerdeptCode(String merdeptCode) {
		this.merdeptCode = merdeptCode;
	}

	public String getMerberCode() {
		return merberCode;
	}

	/**
	 * Stores whatever string is given, including null; nothing here checks that a matching member
	 * or department exists.
	 */
	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
