/*
 * Holds one assignment of an employee to a department within a tenant. It carries copies of names
 * (departName, employeeName, positionName) beside their codes, plus company, user and
 * position-ordering fields. The fields are independent and set through plain accessors with no
 * validation, so a name is not refreshed when its matching code changes. Whoever fills the record
 * must keep them in step, and unset fields read back as null.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 部门人员（org_departemp），按租户与代码查找。
 */
public class OrgDepartemp {

	/**
	 * Boxed Integer id, null until assigned, so it stays distinct from 0.
	 */
	private Integer departempId;
	private String departempCode;
	private String departCode;
	/**
	 * Copied text, not looked up from departCode; the two are set separately.
	 */
	private String departName;
	private String companyCode;
	private String employeeCode;
	/**
	 * Held as a plain String and returned unchanged; this class does not transform it.
	 */
	private String userPwsswd;
	private String employeeName;
	private String positionCode;
	private String positionName;
	private String orgUsercode;
	private String userinfoCode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * A String, not a number, so if it is compared as text "10" comes before "9".
	 */
	private String positionSort;
	/**
	 * Boxed and unchecked; any Integer or null is accepted.
	 */
	private Integer dataState;
	/**
	 * Stored and returned by reference, not copied, so this record and its caller share one Date
	 * instance.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDepartempId() {
		return departempId;
	}

	public void setDepartempId(Integer departempId) {
		this.departempId = departempId;
	}

	public String getDepartempCode() {
		return departempCode;
	}

	public void setDepartempCode(String departempCode) {
		this.departempCode = departempCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getOrgUsercode() {
		return orgUsercode;
	}

	public void setOrgUsercode(String orgUsercode) {
		this.orgUsercode = orgUsercode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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

	public String getPositionSort() {
		return positionSort;
	}

	public void setPositionSort(String positionSort) {
		this.positionSort = positionSort;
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
