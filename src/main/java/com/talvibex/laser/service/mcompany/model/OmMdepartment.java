/*
 * Plain bean for one department, with the same fields as OmMdepartmentDomain plus gmtCreate and
 * gmtModified. Departments form a hierarchy only through departmentPcode holding another
 * department's departmentCode. The class itself never walks or checks that chain, so a missing
 * parent, a self reference or a cycle passes through unchanged.
 */
package com.talvibex.laser.service.mcompany.model;

import java.util.Date;

/**
 * 公司部门（om_mdepartment）。
 */
public class OmMdepartment {

	/**
	 * Boxed id, null until set; it plays no part in the parent link, which goes by code.
	 */
	private Integer departmentId;
	/** 部门代码 */
	private String departmentCode;
	/** 部门名称 */
	private String departmentName;
	/** 上级部门代码 */
	private String departmentPcode;
	/** 所属公司代码 */
	private String companyCode;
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

	/**
	 * Returns the stored parent code, or null if none was set. Code that climbs the tree by
	 * repeated lookups needs its own stop condition, since nothing here prevents A naming B as
	 * parent while B names A.
	 */
	public String getDepartmentPcode() {
		return departmentPcode;
	}

	public void setDepartmentPcode(String departmentPcode) {
		this.departmentPcode = departmentPcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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
