/*
 * Holds one employee's fields as a plain bean: each getter returns exactly what its setter last
 * stored, and every field starts as null. It matches OmMemployee except for the two timestamp
 * fields. It links the employee to a company, a department, a login user and a tenant through
 * String codes only. Nothing here checks that those codes exist, or that the department code and
 * company code belong together.
 */
package com.talvibex.laser.service.mcompany.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 公司员工的新增、修改参数。
 */
public class OmMemployeeDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization identifier; keep it unchanged, or instances serialized earlier will fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 520920587555859973L;

	/**
	 * Integer rather than int, so it can be null; nothing in this class assigns it.
	 */
	private Integer employeeId;
	/** 员工代码 */
	private String employeeCode;
	/** 员工姓名 */
	private String employeeName;
	/** 手机 */
	private String employeePhone;
	/** 邮箱 */
	private String employeeEmail;
	/** 所属公司代码 */
	private String companyCode;
	/** 所属部门代码 */
	private String departmentCode;
	/** 登录用户代码 */
	private String userCode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	public String getEmployeeEmail() {
		return employeeEmail;
	}

	public void setEmployeeEmail(String employeeEmail) {
		this.employeeEmail = employeeEmail;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	/**
	 * May be null, so code that unboxes it or switches on it needs a null case first.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
