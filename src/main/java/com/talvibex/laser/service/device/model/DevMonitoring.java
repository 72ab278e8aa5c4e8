/*
 * Carries one monitoring reading as a mutable serializable bean: each getter returns its field and
 * each setter replaces it, with no validation, defaults or derived values. A reading is placed by
 * device, greenhouse and controller code strings together with controller property, control area
 * and area number, then carries the measured values, equipment states and an alarm code; nothing
 * here resolves or cross-checks these codes.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 大棚数据 (table dev_monitoring): the properties of DevMonitoringDomain plus the record columns.
 */
public class DevMonitoring implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps older serialized readings loadable, with the new fields
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer monitoringId;
	private String monitoringCode;
	private String deviceCode;
	private String greenhouseCode;
	private String controllerCode;
	/**
	 * controllerPropertyCode and controllerPcode are distinct Strings; neither is derived from
	 * controllerCode here.
	 */
	private String controllerPropertyCode;
	private String controllerPcode;
	private String controlArea;
	/**
	 * controlAreaNo is held apart from controlArea; setting one never changes the other.
	 */
	private String controlAreaNo;
	/**
	 * Readings are whole-number Integers, so null marks a missing value and fractions cannot be
	 * held as is.
	 */
	private Integer tempValue;
	private Integer humidityValue;
	/**
	 * Blower state is a String while operationState is an Integer; compare each with the type it
	 * has, since an Integer never equals a String.
	 */
	private String airBlowerState;
	/**
	 * Integer with no range check here; any value, including negative or null, is stored.
	 */
	private Integer tuyereSize;
	/**
	 * Free-form String; no allowed set of switch states is checked here.
	 */
	private String limitSwitchState;
	/**
	 * Only a code string; no alarm record is created or linked by this class.
	 */
	private String alarmCode;
	private String partnerCode;
	private Integer operationState;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getMonitoringId() {
		return monitoringId;
	}

	public void setMonitoringId(Integer monitoringId) {
		this.monitoringId = monitoringId;
	}

	public String getMonitoringCode() {
		return monitoringCode;
	}

	public void setMonitoringCode(String monitoringCode) {
		this.monitoringCode = monitoringCode;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		this.controllerCode = controllerCode;
	}

	public String getControllerPropertyCode() {
		return controllerPropertyCode;
	}

	public void setControllerPropertyCode(String controllerPropertyCode) {
		this.controllerPropertyCode = controllerPropertyCode;
	}

	public String getControllerPcode() {
		return controllerPcode;
	}

	public void setControllerPcode(String controllerPcode) {
		this.controllerPcode = controllerPcode;
	}

	public String getControlArea() {
		return controlArea;
	}

	public void setControlArea(String controlArea) {
		this.controlArea = controlArea;
	}

	public String getControlAreaNo() {
		return controlAreaNo;
	}

	public void setControlAreaNo(String controlAreaNo) {
		this.controlAreaNo = controlAreaNo;
	}

	public Integer getTempValue() {
		return tempValue;
	}

	public void setTempValue(Integer tempValue) {
		// Stores the value as given; no unit conversion or clamping happens.
		this.tempValue = tempValue;
	}

	public Integer getHumidityValue() {
		return humidityValue;
	}

	public void setHumidityValue(Integer humidityValue) {
		this.humidityValue = humidityValue;
	}

	public String getAirBlowerState() {
		return airBlowerState;
	}

	public void setAirBlowerState(String airBlowerState) {
		this.airBlowerState = airBlowerState;
	}

	public Integer getTuyereSize() {
		return tuyereSize;
	}

	public void setTuyereSize(Integer tuyereSize) {
		this.tuyereSize = tuyereSize;
	}

	public String getLimitSwitchState() {
		return limitSwitchState;
	}

	public void setLimitSwitchState(String limitSwitchState) {
		this.limitSwitchState = limitSwitchState;
	}

	public String getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(String alarmCode) {
		this.alarmCode = alarmCode;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public Integer getOperationState() {
		return operationState;
	}

	public void setOperationState(Integer operationState) {
		this.operationState = operationState;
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
}
