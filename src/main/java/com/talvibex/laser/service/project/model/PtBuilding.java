/*
 * Carries one building record as a mutable serializable bean: two dates, a memo and a state, then
 * building, project and tenant fields, with the integer id declared last. Each field has its own
 * getter and setter with no validation, so all values start null. The project name is held beside
 * the project code, and nothing here keeps the two consistent.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtBuilding: row of the project service's table (properties of PtBuildingDomain plus the row's own dates, memo and state).
 */
public class PtBuilding implements Serializable {

	/**
	 * Kept at 1L; changing it makes previously serialized buildings unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Setter and getter pass the same Date object through, so an outside change to it shows here
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
	private String buildingCode;
	/**
	 * Boxed Integer with no range check; null means unset, distinct from 0.
	 */
	private Integer buildingType;
	/**
	 * Any Integer is accepted, including 0 or a negative count; nothing here limits it.
	 */
	private Integer buildingUnitNum;
	private String buildingName;

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public Integer getBuildingType() {
		return buildingType;
	}

	public void setBuildingType(Integer buildingType) {
		this.buildingType = buildingType;
	}

	public Integer getBuildingUnitNum() {
		return buildingUnitNum;
	}

	public void setBuildingUnitNum(Integer buildingUnitNum) {
		this.buildingUnitNum = buildingUnitNum;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	/**
	 * Stored independently of projectCode; setting one does not update the other.
	 */
	private String projectName;
	private String projectCode;
	private String tenantCode;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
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
	/**
	 * Null until set; instances are compared by identity, as equals is not overridden.
	 */
	private Integer buildingId;

	public Integer getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(Integer buildingId) {
		this.buildingId = buildingId;
	}
}
