/*
 * Holds one elevator fault as read back from the project service: its id and codes, the elevator,
 * floor and project it belongs to, the speed and direction it ran at, its type, its state and the
 * project name. It has only fields with getters and setters and no logic. gmtCreate is kept as
 * text while gmtModified stays a Date.
 */
package com.talvibex.laser.html.facade.pt.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An elevator fault as the pages read it (pt.project.getElevatorBadByCode): the project service's PtElevatorBad's
 * properties, its time of record (gmtCreate) as text, which a work order keeps as its badHappenDate.
 */
public class PtElevatorBadReDomain implements Serializable {

	/**
	 * Kept fixed so that adding compatible fields does not stop older serialized instances from
	 * deserializing; changing the value would.
	 */
	private static final long serialVersionUID = 1L;

	private Integer elevatorBadId;
	private String elevatorBadCode;
	private String elevatorCode;
	private String floorCode;
	private String badCode;
	private String badDesc;
	private String projectCode;
	private String tenantCode;
	private String elevatorAddress;
	/**
	 * BigDecimal keeps the recorded speed exact instead of rounding it the way a double would.
	 */
	private BigDecimal badRunVelocity;
	private Integer badRunDirection;
	private Integer badType;
	/**
	 * Text rather than a Date, so whatever the reader sets is kept unparsed; nothing here checks
	 * its format.
	 */
	private String gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * elevatorBadId and dataState are the values that ElevatorBadRepository.updateElevatorBadState
	 * sends to change a fault's state.
	 */
	private Integer dataState;

	public Integer getElevatorBadId() {
		return elevatorBadId;
	}

	public void setElevatorBadId(Integer elevatorBadId) {
		this.elevatorBadId = elevatorBadId;
	}

	public String getElevatorBadCode() {
		return elevatorBadCode;
	}

	public void setElevatorBadCode(String elevatorBadCode) {
		this.elevatorBadCode = elevatorBadCode;
	}

	public String getElevatorCode() {
		return elevatorCode;
	}

	public void setElevatorCode(String elevatorCode) {
		this.elevatorCode = elevatorCode;
	}

	public String getFloorCode() {
		return floorCode;
	}

	public void setFloorCode(String floorCode) {
		this.floorCode = floorCode;
	}

	public String getBadCode() {
		return badCode;
	}

	public void setBadCode(String badCode) {
		this.badCode = badCode;
	}

	public String getBadDesc() {
		return badDesc;
	}

	public void setBadDesc(String badDesc) {
		this.badDesc = badDesc;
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

	public String getElevatorAddress() {
		return elevatorAddress;
	}

	public void setElevatorAddress(String elevatorAddress) {
		this.elevatorAddress = elevatorAddress;
	}

	public BigDecimal getBadRunVelocity() {
		return badRunVelocity;
	}

	public void setBadRunVelocity(BigDecimal badRunVelocity) {
		this.badRunVelocity = badRunVelocity;
	}

	public Integer getBadRunDirection() {
		return badRunDirection;
	}

	public void setBadRunDirection(Integer badRunDirection) {
		this.badRunDirection = badRunDirection;
	}

	public Integer getBadType() {
		return badType;
	}

	public void setBadType(Integer badType) {
		this.badType = badType;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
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
	/**
	 * Declared after the accessors; field position has no effect in Java, so it behaves like the
	 * other fields.
	 */
	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
