/*
 * Holds the settings and last readings of one controller in a flat bean, all as nullable wrapper
 * or String fields with @ColumnName labels. The fields cover temperature limits and alarm
 * thresholds, vent and motor timings, detection switches, the report cycle, the server address and
 * state codes. Every accessor pair only stores and returns its field, so no range, unit or
 * cross-field rule is applied here. Timings use Long, temperatures and switches use Integer, and
 * several states plus the server port are Strings. The record refers to its device and controller
 * only by the deviceCode, controllerCode and controllerPcode strings.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Every field declared in this class is an Integer, Long or String, all of them serializable JDK
 * types.
 */
public class DevControllerPropertyDomain extends BaseDomain implements Serializable {

	/** 控制器属性ID **/
	@ColumnName("控制器属性ID")
	private Integer controllerPropertyId;

	/** 控制器属性CODE **/
	@ColumnName("控制器属性CODE")
	private String controllerPropertyCode;

	/** 设备CODE **/
	@ColumnName("设备CODE")
	private String deviceCode;

	/** 控制器CODE **/
	@ColumnName("控制器CODE")
	private String controllerCode;

	/** 控制器序号 **/
	@ColumnName("控制器序号")
	private String controllerPcode;

	/** 控制器属性区域 **/
	@ColumnName("控制器属性区域")
	private String controlArea;

	/** 控制区域序号 **/
	@ColumnName("控制区域序号")
	private String controlAreaNo;

	/** 温度上限 **/
	@ColumnName("温度上限")
	private Integer tempMax;

	/** 温度值 **/
	@ColumnName("温度值")
	private Integer tempValue;

	/** 温度下限 **/
	@ColumnName("温度下限")
	private Integer tempMin;

	/** 湿度值 **/
	@ColumnName("湿度值")
	private Integer humidityValue;

	/** 风机状态 **/
	@ColumnName("风机状态")
	private String airBlowerState;

	/** 风口大小 **/
	@ColumnName("风口大小")
	private Integer tuyereSize;

	/** 风口开时间 **/
	@ColumnName("风口开时间")
	private Long tuyereOpenTime;

	/** 风口关时间 **/
	@ColumnName("风口关时间")
	private Long tuyereCloseTime;

	/** 高温报警上限值 **/
	@ColumnName("高温报警上限值")
	private Integer tempMaxAlarm;

	/** 低温报警下限值 **/
	@ColumnName("低温报警下限值")
	private Integer tempMinAlarm;

	/** 电机步进时长 **/
	@ColumnName("电机步进时长")
	private Long motorSteppingTime;

	/** 晨风放风时长 **/
	@ColumnName("晨风放风时长")
	private Long mbreezeOpenTime;

	/** 晨风风口开启距离 **/
	@ColumnName("晨风风口开启距离")
	private Long mbreezeOpenDistanceTime;

	/** 温度检测间隔开关 **/
	@ColumnName("温度检测间隔开关")
	private Integer tempDetectingSwitch;

	/** 温度检测精度 **/
	@ColumnName("温度检测精度")
	private Integer tempMeasureAccuracy;

	/** 上报周期时间(秒) **/
	@ColumnName("上报周期时间(秒)")
	private Long reportCycleTime;

	/** 电机转数 **/
	@ColumnName("电机转数")
	private Integer motorRevolution;

	/** 电机最大转动距离 **/
	@ColumnName("电机最大转动距离")
	private Long motorMaxrDistanceTime;

	/** 开启温度检测间隔 **/
	@ColumnName("开启温度检测间隔")
	private Long tempDetectingOpenTime;

	/** 关闭温度检测间隔 **/
	@ColumnName("关闭温度检测间隔")
	private Long tempDetectingCloseTime;

	/** 开关本体温度测量 **/
	@ColumnName("开关本体温度测量")
	private Integer tempMeasureSwitch;

	/** 风口关闭限位检测时间 **/
	@ColumnName("风口关闭限位检测时间")
	private Long tuyereCloseDetectingTime;

	/** 风口完全打开限位检测时间 **/
	@ColumnName("风口完全打开限位检测时间")
	private Long tuyereOpenDetectingTime;

	/** 限位开关状态 **/
	@ColumnName("限位开关状态")
	private String limitSwitchState;

	/** 报警CODE **/
	@ColumnName("报警CODE")
	private String alarmCode;

	/** 服务器IP **/
	@ColumnName("服务器IP")
	private String serverIp;

	/** 服务器端口 **/
	@ColumnName("服务器端口")
	private String serverPort;

	/** 系统设备总数 **/
	@ColumnName("系统设备总数")
	private Integer deviceTotal;

	/** 呼叫电话开关状态 **/
	@ColumnName("呼叫电话开关状态")
	private Integer callState;

	/** 提前开启温度 **/
	@ColumnName("提前开启温度")
	private Integer tempAdvanceOpen;

	/** 提前关闭温度 **/
	@ColumnName("提前关闭温度")
	private Integer tempAdvanceClose;

	/** 操作状态 **/
	@ColumnName("操作状态")
	private Integer operationState;

	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns null for a record that was never given an id, since the field has no default.
	 */
	public Integer getControllerPropertyId() {
		return controllerPropertyId;
	}

	public void setControllerPropertyId(Integer controllerPropertyId) {
		this.controllerPropertyId = controllerPropertyId;
	}

	public String getControllerPropertyCode() {
		return controllerPropertyCode;
	}

	public void setControllerPropertyCode(String controllerPropertyCode) {
		this.controllerPropertyCode = controllerPropertyCode;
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

	/**
	 * controlAreaNo is a String alongside the controlArea String, and nothing here ties the two
	 * together, so keeping them consistent falls to callers.
	 */
	public String getControlAreaNo() {
		return controlAreaNo;
	}

	public void setControlAreaNo(String controlAreaNo) {
		this.controlAreaNo = controlAreaNo;
	}

	/**
	 * tempMax and tempMin are independent Integers. Nothing checks that tempMin is at most
	 * tempMax, so the setters can store 10 as the maximum and 30 as the minimum.
	 */
	public Integer getTempMax() {
		return tempMax;
	}

	public void setTempMax(Integer tempMax) {
		this.tempMax = tempMax;
	}

	public Integer getTempValue() {
		return tempValue;
	}

	public void setTempValue(Integer tempValue) {
		this.tempValue = tempValue;
	}

	public Integer getTempMin() {
		return tempMin;
	}

	public void setTempMin(Integer tempMin) {
		this.tempMin = tempMin;
	}

	public Integer getHumidityValue() {
		return humidityValue;
	}

	public void setHumidityValue(Integer humidityValue) {
		this.humidityValue = humidityValue;
	}

	/**
	 * The blower state is kept as a String rather than a number, so comparing its content needs
	 * equals, not ==.
	 */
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

	/**
	 * Time values in this class are Long wrappers with no unit fixed in code; only
	 * reportCycleTime's label names a unit, seconds.
	 */
	public Long getTuyereOpenTime() {
		return tuyereOpenTime;
	}

	public void setTuyereOpenTime(Long tuyereOpenTime) {
		this.tuyereOpenTime = tuyereOpenTime;
	}

	public Long getTuyereCloseTime() {
		return tuyereCloseTime;
	}

	public void setTuyereCloseTime(Long tuyereCloseTime) {
		this.tuyereCloseTime = tuyereCloseTime;
	}

	/**
	 * These alarm thresholds are stored separately from tempMax and tempMin, and no code here
	 * compares a reading with either pair.
	 */
	public Integer getTempMaxAlarm() {
		return tempMaxAlarm;
	}

	public void setTempMaxAlarm(Integer tempMaxAlarm) {
		this.tempMaxAlarm = tempMaxAlarm;
	}

	public Integer getTempMinAlarm() {
		return tempMinAlarm;
	}

	public void setTempMinAlarm(Integer tempMinAlarm) {
		this.tempMinAlarm = tempMinAlarm;
	}

	public Long getMotorSteppingTime() {
		return motorSteppingTime;
	}

	public void setMotorSteppingTime(Long motorSteppingTime) {
		this.motorSteppingTime = motorSteppingTime;
	}

	public Long getMbreezeOpenTime() {
		return mbreezeOpenTime;
	}

	public void setMbreezeOpenTime(Long mbreezeOpenTime) {
		this.mbreezeOpenTime = mbreezeOpenTime;
	}

	public Long getMbreezeOpenDistanceTime() {
		return mbreezeOpenDistanceTime;
	}

	public void setMbreezeOpenDistanceTime(Long mbreezeOpenDistanceTime) {
		this.mbreezeOpenDistanceTime = mbreezeOpenDistanceTime;
	}

	/**
	 * Switch fields are Integers with no on/off encoding fixed here, so any integer, or null, is
	 * accepted.
	 */
	public Integer getTempDetectingSwitch() {
		return tempDetectingSwitch;
	}

	public void setTempDetectingSwitch(Integer tempDetectingSwitch) {
		this.tempDetectingSwitch = tempDetectingSwitch;
	}

	public Integer getTempMeasureAccuracy() {
		return tempMeasureAccuracy;
	}

	public void setTempMeasureAccuracy(Integer tempMeasureAccuracy) {
		this.tempMeasureAccuracy = tempMeasureAccuracy;
	}

	/**
	 * Under its label's unit of seconds, a value of 300 means a five-minute report cycle; null
	 * means the cycle was never set, and unboxing it to long throws.
	 */
	public Long getReportCycleTime() {
		return reportCycleTime;
	}

	public void setReportCycleTime(Long reportCycleTime) {
		this.reportCycleTime = reportCycleTime;
	}

	/**
	 * motorRevolution is an Integer next to the Long motor timings, and using them together in
	 * arithmetic unboxes both, so a null in either throws.
	 */
	public Integer getMotorRevolution() {
		return motorRevolution;
	}

	public void setMotorRevolution(Integer motorRevolution) {
		this.motorRevolution = motorRevolution;
	}

	public Long getMotorMaxrDistanceTime() {
		return motorMaxrDistanceTime;
	}

	public void setMotorMaxrDistanceTime(Long motorMaxrDistanceTime) {
		this.motorMaxrDistanceTime = motorMaxrDistanceTime;
	}

	public Long getTempDetectingOpenTime() {
		return tempDetectingOpenTime;
	}

	public void setTempDetectingOpenTime(Long tempDetectingOpenTime) {
		this.tempDetectingOpenTime = tempDetectingOpenTime;
	}

	public Long getTempDetectingCloseTime() {
		return tempDetectingCloseTime;
	}

	public void setTempDetectingCloseTime(Long tempDetectingCloseTime) {
		this.tempDetectingCloseTime = tempDetectingCloseTime;
	}

	public Integer getTempMeasureSwitch() {
		return tempMeasureSwitch;
	}

	public void setTempMeasureSwitch(Integer tempMeasureSwitch) {
		this.tempMeasureSwitch = tempMeasureSwitch;
	}

	/**
	 * The two limit-detection times are Long durations stored independently of tuyereOpenTime and
	 * tuyereCloseTime.
	 */
	public Long getTuyereCloseDetectingTime() {
		return tuyereCloseDetectingTime;
	}

	public void setTuyereCloseDetectingTime(Long tuyereCloseDetectingTime) {
		this.tuyereCloseDetectingTime = tuyereCloseDetectingTime;
	}

	public Long getTuyereOpenDetectingTime() {
		return tuyereOpenDetectingTime;
	}

	public void setTuyereOpenDetectingTime(Long tuyereOpenDetectingTime) {
		this.tuyereOpenDetectingTime = tuyereOpenDetectingTime;
	}

	/**
	 * The limit-switch state is free text to this class; no format is parsed or checked.
	 */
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

	/**
	 * The IP and the port are both Strings, so a port such as 8080 is stored as text, and a caller
	 * needing a number must parse it and handle a non-numeric value.
	 */
	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	/**
	 * deviceTotal is an Integer stored by the setter with no check against any count of
	 * DevDeviceDomain objects.
	 */
	public Integer getDeviceTotal() {
		return deviceTotal;
	}

	public void setDeviceTotal(Integer deviceTotal) {
		this.deviceTotal = deviceTotal;
	}

	public Integer getCallState() {
		return callState;
	}

	public void setCallState(Integer callState) {
		this.callState = callState;
	}

	/**
	 * The advance open and close temperatures are separate Integers, and nothing orders them
	 * relative to each other or to the limits above.
	 */
	public Integer getTempAdvanceOpen() {
		return tempAdvanceOpen;
	}

	public void setTempAdvanceOpen(Integer tempAdvanceOpen) {
		this.tempAdvanceOpen = tempAdvanceOpen;
	}

	public Integer getTempAdvanceClose() {
		return tempAdvanceClose;
	}

	public void setTempAdvanceClose(Integer tempAdvanceClose) {
		this.tempAdvanceClose = tempAdvanceClose;
	}

	/**
	 * operationState is an Integer code; DevDeviceDomain has a field with the same name and type,
	 * but nothing in either class connects the two.
	 */
	public Integer getOperationState() {
		return operationState;
	}

	public void setOperationState(Integer operationState) {
		this.operationState = operationState;
	}

	/**
	 * tenantCode holds a String, the same type used for the tenant field in the other domain
	 * classes, so values can be compared across them with equals.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
