/*
 * Carries one elevator warning record as a mutable serializable bean: an id and code, the elevator
 * code, an address, the warning person's code, name and phone, the content, a tenant code, the
 * usual dates, memo and state, and a project code and name declared after those accessors. Fields
 * pass through plain getters and setters with no checks, and equality is identity because equals
 * and hashCode are not overridden.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtElevatorWarn: row of the project service's table (properties of PtElevatorWarnDomain plus the row's own dates, memo and state).
 */
public class PtElevatorWarn implements Serializable {

	/**
	 * Kept at 1L so serialized warnings stay readable as fields change.
	 */
	private static final long serialVersionUID = 1L;

	private Integer elevatorWarnId;
	private String elevatorWarnCode;
	private String elevatorCode;
	private String warnAddress;
	/**
	 * The code, name and phone of the person are separate strings; nothing here keeps them
	 * consistent.
	 */
	private String warnerCode;
	private String warnerName;
	/**
	 * Stored as text with no format check on the phone value.
	 */
	private String warnerPhone;
	private String tenantCode;
	/**
	 * Free text; no length limit is enforced here.
	 */
	private String warnContent;
	/**
	 * The stored Date is the caller's object and is returned as is, so changes to it show in this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null when unset; check before unboxing.
	 */
	private Integer dataState;

	public Integer getElevatorWarnId() {
		return elevatorWarnId;
	}

	public void setElevatorWarnId(Integer elevatorWarnId) {
		this.elevatorWarnId = elevatorWarnId;
	}

	public String getElevatorWarnCode() {
		return elevatorWarnCode;
	}

	public void setElevatorWarnCode(String elevatorWarnCode) {
		this.elevatorWarnCode = elevatorWarnCode;
	}

	public String getElevatorCode() {
		return elevatorCode;
	}

	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	public String getWarnAddress() {
		return warnAddress;
	}

	public void setWarnAddress(String warnAddress) {
		this.warnAddress = warnAddress;
	}

	public String getWarnerCode() {
		return warnerCode;
	}

	public void setWarnerCode(String warnerCode) {
		this.warnerCode = warnerCode;
	}

	public String getWarnerName() {
		return warnerName;
	}

	public void setWarnerName(String warnerName) {
		this.warnerName = warnerName;
	}

	public String getWarnerPhone() {
		return warnerPhone;
	}

	public void setWarnerPhone(String warnerPhone) {
		this.warnerPhone = warnerPhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarnContent() {
		return warnContent;
	}

	public void setWarnContent(String warnContent) {
		this.warnContent = warnContent;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	private String projectCode;
	/**
	 * Set independently of projectCode; nothing here keeps them in step.
	 */
	private String projectName;

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
