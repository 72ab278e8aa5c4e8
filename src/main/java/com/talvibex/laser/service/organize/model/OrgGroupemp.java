/*
 * Holds one membership of an employee in a group within a company and tenant, with its own
 * groupempCode, numeric id, orgUsercode, dataState, timestamps and memo. The fields are
 * independent and unchecked, so nothing here confirms that groupCode and employeeCode belong to
 * the same companyCode. Unset fields read as null.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 组人员（org_groupemp），按租户与代码查找。
 */
public class OrgGroupemp {

	/**
	 * Boxed Integer, null before assignment instead of 0.
	 */
	private Integer groupempId;
	private String groupempCode;
	private String tenantCode;
	private String orgUsercode;
	private String companyCode;
	/**
	 * groupCode and employeeCode together name the membership. Either may be null here, since the
	 * setters accept any value.
	 */
	private String groupCode;
	private String employeeCode;
	private Integer dataState;
	/**
	 * Dates are stored and returned by reference, so later changes to the passed Date show
	 * through.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getGroupempId() {
		return groupempId;
	}

	public void setGroupempId(Integer groupempId) {
		this.groupempId = groupempId;
	}

	public String getGroupempCode() {
		return groupempCode;
	}

	public void setGroupempCode(String groupempCode) {
		this.groupempCode = groupempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOrgUsercode() {
		return orgUsercode;
	}

	public void setOrgUsercode(String orgUsercode) {
		this.orgUsercode = orgUsercode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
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
