/*
 * Stores one entry of the nested list that CtCustrelDomain carries, as a mutable bean with only
 * plain getters and setters and no checks. It repeats several of the parent's fields, among them
 * custrelCode, custrelName, custrelPhone, custrelShortname, custrelUicode, userinfoCode, userCode
 * and the employee, company and department codes and names, as its own copies that nothing here
 * keeps in step with the parent.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustrelEmpDomain extends BaseDomain implements Serializable {
	/**
	 * As in the parent bean, the fixed serial version means retyped fields break reading older
	 * serialized data, while new fields read back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Both custrelEmpId and custrelEmpCode exist and neither is derived from the other; either may
	 * be null on its own.
	 */
	private Integer custrelEmpId;
	private String custrelEmpCode;
	private String custrelCode;
	private String custrelUicode;
	private String custrelShortname;
	private String custrelPhone;
	private String custrelName;
	private String userinfoCode;
	private String userinfoCompname;
	private String userCode;
	private String employeeCode;
	private String employeeName;
	private String appmanageIcode;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;
	private String tenantCode;
	/**
	 * dataState is boxed, so it is null until set and unboxing it then throws.
	 */
	private Integer dataState;
	/**
	 * Both Date fields are stored and returned by reference, so mutating a returned Date changes
	 * this entry.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCustrelEmpId() {
		return custrelEmpId;
	}

	public void setCustrelEmpId(Integer custrelEmpId) {
		this.custrelEmpId = custrelEmpId;
	}

	public String getCustrelEmpCode() {
		return custrelEmpCode;
	}

	public void setCustrelEmpCode(String custrelEmpCode) {
		this.custrelEmpCode = custrelEmpCode;
	}

	/**
	 * This custrelCode is separate from the parent's field; when an entry is built for or attached
	 * to a CtCustrelDomain the caller must set it, since no code here links the two.
	 */
	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelUicode() {
		return custrelUicode;
	}

	public void setCustrelUicode(String custrelUicode) {
		this.custrelUicode = custrelUicode;
	}

	public String getCustrelShortname() {
		return custrelShortname;
	}

	public void setCustrelShortname(String custrelShortname) {
		this.custrelShortname = custrelShortname;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
