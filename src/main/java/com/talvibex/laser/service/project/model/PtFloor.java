/*
 * Carries one floor record as a mutable serializable bean: the usual dates, memo and state, a
 * floor code, an integer type and id, a floor name, a unit code and name, a tenant code, and a
 * project code and name. Each field has a plain getter and setter with no checks, so every value
 * starts null and code-name pairs can drift unless callers set both.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtFloor: row of the project service's table (properties of PtFloorDomain plus the row's own dates, memo and state).
 */
public class PtFloor implements Serializable {

	/**
	 * Changing this from 1L stops older serialized floors from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Setter and getter pass the same Date object through, with no copy.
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
	private String floorCode;

	public String getFloorCode() {
		return floorCode;
	}

	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}
	/**
	 * Boxed Integer with no allowed set enforced; null when unset.
	 */
	private Integer floorType;
	private String tenantCode;
	/**
	 * Null until set; instances compare by identity, not by this id.
	 */
	private Integer floorId;
	private String floorName;
	/**
	 * unitName and unitCode are stored separately; setting one leaves the other unchanged.
	 */
	private String unitName;
	private String unitCode;

	public Integer getFloorType() {
		return floorType;
	}

	public void setFloorType(Integer floorType) {
		this.floorType = floorType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFloorId() {
		return floorId;
	}

	public void setFloorId(Integer floorId) {
		this.floorId = floorId;
	}

	public String getFloorName() {
		return floorName;
	}

	public void setFloorName(String floorName) {
		this.floorName = floorName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
	/**
	 * Declared after the unit accessors, and just as unchecked as the others.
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
