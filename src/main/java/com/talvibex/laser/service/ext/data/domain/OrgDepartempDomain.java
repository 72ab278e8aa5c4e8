/*
 * Holds one link between an employee and a department as a serializable bean extending BaseDomain.
 * It carries the department, company, employee and position codes with their names, the user and
 * operator codes, and the tenant and app codes. Unlike OrgEmployeeDomain, no field here has a
 * ColumnName annotation. Each accessor reads or writes one field with no checks, so fields stay
 * null until they are set.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * The platform's OrgDepartempDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgDepartempDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a boxed Integer, so the id is null until it is set, and unboxing it before then
	 * throws NullPointerException.
	 */
	private Integer departempId;
	/**
	 * This is the link's own code, apart from the departCode and employeeCode it joins, and
	 * nothing here derives it from them.
	 */
	private String departempCode;
	private String departCode;
	/**
	 * The name fields repeat what the department, employee and position codes point to. Nothing
	 * here refreshes them when a code changes.
	 */
	private String departName;
	private String companyCode;
	private String employeeCode;
	/**
	 * Held and returned exactly as set, like the field of the same name on OrgEmployeeDomain.
	 */
	private String userPwsswd;
	private String employeeName;
	private String positionCode;
	private String positionName;
	private String orgUsercode;
	private String userinfoCode;
	private String appmanageIcode;
	private String tenantCode;
	private String positionSort;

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

	/**
	 * Returns the position sort value as stored, with no parsing into a number.
	 */
	public String getPositionSort() {
		return positionSort;
	}

	public void setPositionSort(String positionSort) {
		this.positionSort = positionSort;
	}

}
