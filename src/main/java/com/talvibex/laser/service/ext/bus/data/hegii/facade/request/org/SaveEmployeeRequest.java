package com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org;

/**
 * An employee the HR system sends in (busdata.exOrgHegIi.saveEmployee): its code (kept as the short
 * code), name, phone, e-mail (the one field that may be blank), department and position codes, and
 * delete ("true": the employee is deleted). ConvertUtils requires the others.
 */
public class SaveEmployeeRequest {

	private String employeeCode;

	private String employeeName;

	private String employeePhone;

	private String employeeEmail;

	private String departCode;

	private String positionCode;

	private String delete;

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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getDelete() {
		return delete;
	}

	public void setDelete(String delete) {
		this.delete = delete;
	}
}
