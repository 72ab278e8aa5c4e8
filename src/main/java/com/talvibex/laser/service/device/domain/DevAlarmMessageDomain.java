/*
 * Holds one alarm record as a flat bean of nullable wrapper, String and Date fields, each tagged
 * with a @ColumnName label that repeats its Javadoc text, with a getter and setter pair per field.
 * No method validates or derives anything: values go in through setters and come back unchanged
 * through getters. The device, controller, greenhouse and tenant codes are plain strings, so links
 * to other records exist only as matching values.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class DevAlarmMessageDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed version id, so instances serialized before a recompile can still be deserialized while
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = -6570556475821976556L;

	/** 温度报警ID **/
	@ColumnName("温度报警ID")
	private Integer alarmMessageId;

	/** 温度报警CODE **/
	@ColumnName("温度报警CODE")
	private String alarmMessageCode;

	/** 设备code **/
	@ColumnName("设备code")
	private String deviceCode;

	/** 控制器code **/
	@ColumnName("控制器code")
	private String controllerCode;

	/** 大棚CODE **/
	@ColumnName("大棚CODE")
	private String greenhouseCode;

	/** 相关CODE **/
	@ColumnName("相关CODE")
	private String relevantCode;

	/** 警告CODE **/
	@ColumnName("警告CODE")
	private String alarmCode;

	/** 呼叫电话状态 **/
	@ColumnName("呼叫电话状态")
	private Integer callState;

	/** 报警温度值 **/
	@ColumnName("报警温度值")
	private Integer tempValue;

	/** 报警时间 **/
	@ColumnName("报警时间")
	private Date alarmDate;

	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns null until set, because the field is an Integer with no default; unboxing that null
	 * into an int throws NullPointerException.
	 */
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

	/**
	 * The value is an Integer, so only whole numbers fit, and any fractional reading would have to
	 * be rounded before setTempValue is called.
	 */
	public Integer getTempValue() {
		return tempValue;
	}

	public void setTempValue(Integer tempValue) {
		this.tempValue = tempValue;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
	 * record's alarm time.
	 */
	public Date getAlarmDate() {
		return alarmDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show through
	 * getAlarmDate.
	 */
	public void setAlarmDate(Date alarmDate) {
		this.alarmDate = alarmDate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
