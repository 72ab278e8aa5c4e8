/*
 * Carries one alarm record as a mutable serializable bean: each field has a getter that returns it
 * and a setter that replaces it, with no validation, defaults or derived values. The device,
 * controller and greenhouse are referenced by code strings only, so nothing here checks that those
 * codes exist or agree with each other.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 报警消息 (table dev_alarm_message): the properties of DevAlarmMessageDomain plus the record columns.
 */
public class DevAlarmMessage implements Serializable {

	/**
	 * Pinned at 1, so adding fields keeps the stream version and older serialized objects still
	 * deserialize, with the new fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer alarmMessageId;
	private String alarmMessageCode;
	private String deviceCode;
	private String controllerCode;
	private String greenhouseCode;
	private String relevantCode;
	private String alarmCode;
	/**
	 * Any Integer or null is stored; no set of call states is defined or checked here.
	 */
	private Integer callState;
	/**
	 * A whole number, so a fractional reading cannot be stored as is.
	 */
	private Integer tempValue;
	/**
	 * Independent of gmtCreate and gmtModified; no setter here fills one from another.
	 */
	private Date alarmDate;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer rather than int, so null stays distinct from every state value.
	 */
	private Integer dataState;

	public Integer getAlarmMessageId() {
		return alarmMessageId;
	}

	public void setAlarmMessageId(Integer alarmMessageId) {
		this.alarmMessageId = alarmMessageId;
	}

	public String getAlarmMessageCode() {
		return alarmMessageCode;
	}

	public void setAlarmMessageCode(String alarmMessageCode) {
		this.alarmMessageCode = alarmMessageCode;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		this.controllerCode = controllerCode;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	public String getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(String alarmCode) {
		this.alarmCode = alarmCode;
	}

	public Integer getCallState() {
		return callState;
	}

	public void setCallState(Integer callState) {
		this.callState = callState;
	}

	public Integer getTempValue() {
		return tempValue;
	}

	public void setTempValue(Integer tempValue) {
		this.tempValue = tempValue;
	}

	public Date getAlarmDate() {
		return alarmDate;
	}

	public void setAlarmDate(Date alarmDate) {
		this.alarmDate = alarmDate;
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
