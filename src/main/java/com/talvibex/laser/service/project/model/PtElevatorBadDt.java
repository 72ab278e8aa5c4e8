/*
 * Carries one fault-definition record as a mutable serializable bean: an id and code, a controller
 * type, two fault-code strings, a level, a platform string, reason, description and resolution
 * text, a tenant code, and the usual dates, memo and state. Each field has a plain accessor pair
 * with no validation or defaults, so all start null.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * PtElevatorBadDt: row of the project service's table (properties of PtElevatorBadDtDomain plus the row's own dates, memo and state).
 */
public class PtElevatorBadDt implements Serializable {

	/**
	 * Changing this from 1L makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer badDtId;
	private String badDtCode;
	private String controllerType;
	/**
	 * The two fault codes are stored independently; nothing here maps one to the other.
	 */
	private String badCode;
	private String weBadCode;
	/**
	 * Held as a String, so sorting levels with compareTo is lexicographic: "10" sorts before "9".
	 */
	private String badLevel;
	private String monitoringPlatform;
	private String tenantCode;
	private String badReason;
	private String badDesc;
	private String resolvent;
	/**
	 * The setter and getter share the caller's Date, with no defensive copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer: null until set, not 0.
	 */
	private Integer dataState;

	public Integer getBadDtId() {
		return badDtId;
	}

	public void setBadDtId(Integer badDtId) {
		this.badDtId = badDtId;
	}

	public String getBadDtCode() {
		return badDtCode;
	}

	public void setBadDtCode(String badDtCode) {
		this.badDtCode = badDtCode;
	}

	public String getControllerType() {
		return controllerType;
	}

	public void setControllerType(String controllerType) {
		this.controllerType = controllerType;
	}

	public String getBadCode() {
		return badCode;
	}

	public void setBadCode(String badCode) {
		this.badCode = badCode;
	}

	public String getWeBadCode() {
		return weBadCode;
	}

	public void setWeBadCode(String weBadCode) {
		this.weBadCode = weBadCode;
	}

	public String getBadLevel() {
		return badLevel;
	}

	public void setBadLevel(String badLevel) {
		this.badLevel = badLevel;
	}

	public String getMonitoringPlatform() {
		return monitoringPlatform;
	}

	public void setMonitoringPlatform(String monitoringPlatform) {
		this.monitoringPlatform = monitoringPlatform;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBadReason() {
		return badReason;
	}

	public void setBadReason(String badReason) {
		this.badReason = badReason;
	}

	public String getBadDesc() {
		return badDesc;
	}

	public void setBadDesc(String badDesc) {
		this.badDesc = badDesc;
	}

	public String getResolvent() {
		return resolvent;
	}

	public void setResolvent(String resolvent) {
		this.resolvent = resolvent;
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
}
