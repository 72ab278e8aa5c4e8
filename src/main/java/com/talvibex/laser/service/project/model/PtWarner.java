/*
 * Serializable bean for one warner record: its id and code, a user's code, name and phone, an
 * elevatorWarnCode, a String type and a tenant code, plus audit dates, memo and state and a
 * project code and name. Each accessor only reads or overwrites its field, with no checks, so
 * unset fields stay null.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtWarner: row of the project service's table (properties of PtWarnerDomain plus the row's own dates, memo and state).
 */
public class PtWarner implements Serializable {

	/**
	 * Fixed at 1L; renaming a field or changing this value breaks reading of previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer identifier beside the string warnerCode; nothing here keeps them consistent.
	 */
	private Integer warnerId;
	private String warnerCode;
	/**
	 * The user's code, name and phone are free-text Strings set independently; the phone has no
	 * format check.
	 */
	private String warnerUserCode;
	private String warnerUserName;
	private String warnerUserPhone;
	/**
	 * Stored exactly as passed, with no check against any other field.
	 */
	private String elevatorWarnCode;
	/**
	 * A String, whereas houseType, unitType and commissionType in this package are Integer.
	 * Compare it with equals rather than ==, since two equal Strings need not be the same object.
	 */
	private String warnerType;
	private String tenantCode;
	/**
	 * Mutable Dates returned as the stored instances, so callers that modify them modify this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getWarnerId() {
		return warnerId;
	}

	public void setWarnerId(Integer warnerId) {
		this.warnerId = warnerId;
	}

	public String getWarnerCode() {
		return warnerCode;
	}

	public void setWarnerCode(String warnerCode) {
		this.warnerCode = warnerCode;
	}

	public String getWarnerUserCode() {
		return warnerUserCode;
	}

	public void setWarnerUserCode(String warnerUserCode) {
		this.warnerUserCode = warnerUserCode;
	}

	public String getWarnerUserName() {
		return warnerUserName;
	}

	public void setWarnerUserName(String warnerUserName) {
		this.warnerUserName = warnerUserName;
	}

	public String getWarnerUserPhone() {
		return warnerUserPhone;
	}

	public void setWarnerUserPhone(String warnerUserPhone) {
		this.warnerUserPhone = warnerUserPhone;
	}

	public String getElevatorWarnCode() {
		return elevatorWarnCode;
	}

	public void setElevatorWarnCode(String elevatorWarnCode) {
		this.elevatorWarnCode = elevatorWarnCode;
	}

	public String getWarnerType() {
		return warnerType;
	}

	public void setWarnerType(String warnerType) {
		this.warnerType = warnerType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
