/*
 * Serializable bean for one unit record: the unit's code, name, id, type and floor count, two
 * coordinate-style String fields, the building code and name it sits under, and tenant and project
 * identifiers, plus the shared audit dates, memo and state. Accessors only read or overwrite
 * fields. Nothing is validated or derived, so a new instance is entirely null.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtUnit: row of the project service's table (properties of PtUnitDomain plus the row's own dates, memo and state).
 */
public class PtUnit implements Serializable {

	/**
	 * Fixed at 1L so older serialized forms remain readable after fields are added.
	 */
	private static final long serialVersionUID = 1L;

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
	private String unitCode;
	/**
	 * Integer with no range check, so zero, negative or null counts are all accepted. Unboxing a
	 * null value throws NullPointerException.
	 */
	private Integer unitFloorNum;

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public Integer getUnitFloorNum() {
		return unitFloorNum;
	}

	public void setUnitFloorNum(Integer unitFloorNum) {
		this.unitFloorNum = unitFloorNum;
	}
	/**
	 * Integer wrapper; null means unset and must be handled before unboxing.
	 */
	private Integer unitType;
	/**
	 * buildingCode and buildingName are stored separately and are not checked against each other.
	 */
	private String buildingCode;
	private Integer unitId;
	/**
	 * signLong and signLat are Strings, so no numeric format or range is enforced. Parsing, for
	 * example Double.parseDouble(getSignLat()), throws NumberFormatException on non-numeric text
	 * and NullPointerException when unset.
	 */
	private String signLong;
	private String signLat;
	private String unitName;
	private String buildingName;
	private String tenantCode;

	public Integer getUnitType() {
		return unitType;
	}

	public void setUnitType(Integer unitType) {
		this.unitType = unitType;
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public Integer getUnitId() {
		return unitId;
	}

	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}

	public String getSignLong() {
		return signLong;
	}

	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}

	public String getSignLat() {
		return signLat;
	}

	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Project code and name are added last and are independent of each other, like the other code
	 * and name pairs.
	 */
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
