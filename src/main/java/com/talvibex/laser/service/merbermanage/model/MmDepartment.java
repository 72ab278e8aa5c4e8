/*
 * Maps one department row with its code, name, parent code, type and sort number, plus tenancy, a
 * memo, a state and timestamps. Departments link to their parent through departmentPcode, which
 * names the parent by code. Nothing here checks that the parent exists or that the chain of
 * parents has no cycle.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 科室(部门)（mm_department）。
 */
public class MmDepartment {

	/**
	 * Numeric key of the department. It is an Integer so that it can be null before a key exists.
	 */
	private Integer departmentId;
	/** 科室(部门)代码 */
	private String departmentCode;
	/** 科室(部门)名称 */
	private String departmentName;
	/** 上级代码 */
	private String departmentPcode;
	/** 类型 */
	private String departmentType;
	/** 排序 */
	private Integer departmentSort;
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

	public Integer getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDepartmentPcode() {
		return departmentPcode;
	}

	/**
	 * Any string, or null, is stored. This class does not fix which value marks a department with
	 * no parent.
	 */
	public void setDepartmentPcode(String departmentPcode) {
		this.departmentPcode = departmentPcode;
	}

	public String getDepartmentType() {
		return departmentType;
	}

	public void setDepartmentType(String departmentType) {
		this.departmentType = departmentType;
	}

	public Integer getDepartmentSort() {
		return departmentSort;
	}

	/**
	 * An Integer, so null is possible and is different from 0. Code that sorts on this value must
	 * decide where nulls go.
	 */
	public void setDepartmentSort(Integer departmentSort) {
		this.departmentSort = departmentSort;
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

	/**
	 * Keeps the caller's Date instance rather than a copy.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
