/*
 * Extends ProProjectDomain with two child lists, of csku and customer-relation records, plus a
 * project type and department code, and re-declares projectCode, tenantCode, employeeName,
 * employeeCode and projectName with fields of its own. Because these accessors override the
 * parent's, every call through a ProProjectReDomain reads and writes the fields here, and the
 * same-named private fields in ProProjectDomain are not touched by them. Java serialization writes
 * the private fields of both classes, so a serialized instance carries both copies.
 */
package com.talvibex.laser.service.project.domain;

import java.util.List;

/**
 * ProProjectReDomain: ProProjectDomain as the re-save and batch calls take it.
 */
public class ProProjectReDomain extends ProProjectDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * The list is returned by reference, not copied, so changes made through the getter reach this
	 * object; if never set it reads null.
	 */
	private List<ProProjectCskuDomain> proProjectCskuDomainList;
	private String projectCode;
	private String tenantCode;
	/**
	 * projectType is a boxed Integer separate from the inherited projectState, and it is null
	 * until set.
	 */
	private Integer projectType;
	private String employeeName;
	private String employeeCode;
	private String departCode;
	private String projectName;
	private List<ProProjectCustrelDomain> proProjectCustrelDomainList;

	public List<ProProjectCskuDomain> getProProjectCskuDomainList() {
		return proProjectCskuDomainList;
	}

	public void setProProjectCskuDomainList(List<ProProjectCskuDomain> proProjectCskuDomainList) {
		this.proProjectCskuDomainList = proProjectCskuDomainList;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getProjectType() {
		return projectType;
	}

	public void setProjectType(Integer projectType) {
		this.projectType = projectType;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public List<ProProjectCustrelDomain> getProProjectCustrelDomainList() {
		return proProjectCustrelDomainList;
	}

	public void setProProjectCustrelDomainList(List<ProProjectCustrelDomain> proProjectCustrelDomainList) {
		this.proProjectCustrelDomainList = proProjectCustrelDomainList;
	}
}
