/*
 * Holds one controller's settings and readings as a serializable bean, with a getter and a setter
 * for each field and no other logic. Seven string setters trim their input and the other six store
 * it as given, so only for those seven can a value read back differ from the value that was set.
 * Numbers are boxed, so null stands for a value that was never set.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is an Integer, Long, String or Date, all of which Java serialization can write, so a
 * whole instance serializes.
 */
public class DevControllerProperty implements Serializable {
	  
	/**
	 * Fixed version id; changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1094927925751183139L;

    /**
     * Like every numeric field here, this is boxed, so unboxing a getter result that was never set
     * throws NullPointerException.
     */
    private Integer controllerPropertyId;

    private String controllerPropertyCode;

    private String deviceCode;

    private String controllerCode;

    private String controllerPcode;

    private String controlArea;

    private String controlAreaNo;

    /**
     * The bean does not check that tempMin, tempValue and tempMax are in order, so any combination
     * can be stored.
     */
    private Integer tempMax;

    private Integer tempValue;

    private Integer tempMin;

    private Integer humidityValue;

    private String airBlowerState;

    private Integer tuyereSize;

    /**
     * The Long time fields are stored and returned with no unit conversion or range check.
     */
    private Long tuyereOpenTime;

    private Long tuyereCloseTime;

    private Integer tempMaxAlarm;

    private Integer tempMinAlarm;

    private Long motorSteppingTime;

    private Long mbreezeOpenTime;

    private Long mbreezeOpenDistanceTime;

    private Integer tempDetectingSwitch;

    private Integer tempMeasureAccuracy;

    private Long reportCycleTime;

    private Integer motorRevolution;

    private Long motorMaxrDistanceTime;

    private Long tempDetectingOpenTime;

    private Long tempDetectingCloseTime;

    private Integer tempMeasureSwitch;

    private Long tuyereCloseDetectingTime;

    private Long tuyereOpenDetectingTime;

    private String limitSwitchState;

    private String alarmCode;

    /**
     * serverIp and serverPort are text; their setters trim but do not check the format, so " 8080
     * " becomes "8080" and "abc" is kept as "abc".
     */
    private String serverIp;

    private String serverPort;

    private Integer deviceTotal;

    private Integer callState;

    private Integer tempAdvanceOpen;

    private Integer tempAdvanceClose;

    private Integer operationState;

    /**
     * The Date fields hold the object that was passed in, not a copy.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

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
        // Trimming example: " CP01 " is stored as "CP01", a string of only spaces becomes "", and
        // null stays null.
        this.controllerPropertyCode = controllerPropertyCode == null ? null : controllerPropertyCode.trim();
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode == null ? null : deviceCode.trim();
    }

    public String getControllerCode() {
        return controllerCode;
    }

    public void setControllerCode(String controllerCode) {
        this.controllerCode = controllerCode == null ? null : controllerCode.trim();
    }

    public String getControllerPcode() {
        return controllerPcode;
    }

    public void setControllerPcode(String controllerPcode) {
        // Unlike controllerCode, this value is stored untrimmed, so surrounding spaces are kept.
        this.controllerPcode = controllerPcode;
    }

    public String getControlArea() {
        return controlArea;
    }

    public void setControlArea(String controlArea) {
        // The area strings are stored exactly as given, with no trimming.
        this.controlArea = controlArea;
    }

    public String getControlAreaNo() {
        return controlAreaNo;
    }

    public void setControlAreaNo(String controlAreaNo) {
        this.controlAreaNo = controlAreaNo;
    }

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

    public String getAirBlowerState() {
        return airBlowerState;
    }

    public void setAirBlowerState(String airBlowerState) {
        // Stored as given; the bean places no limit on which state strings are allowed.
        this.airBlowerState = airBlowerState;
    }

    public Integer getTuyereSize() {
        return tuyereSize;
    }

    public void setTuyereSize(Integer tuyereSize) {
        this.tuyereSize = tuyereSize;
    }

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

    public Long getReportCycleTime() {
        return reportCycleTime;
    }

    public void setReportCycleTime(Long reportCycleTime) {
        this.reportCycleTime = reportCycleTime;
    }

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

    public String getLimitSwitchState() {
        return limitSwitchState;
    }

    public void setLimitSwitchState(String limitSwitchState) {
        // Stored without trimming, like alarmCode below.
        this.limitSwitchState = limitSwitchState;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        // Trims like the other code setters, so padded input from a form or message is normalized
        // here.
        this.serverIp = serverIp == null ? null : serverIp.trim();
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort == null ? null : serverPort.trim();
    }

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

    public Integer getOperationState() {
        return operationState;
    }

    public void setOperationState(Integer operationState) {
        this.operationState = operationState;
    }

    public Date getGmtCreate() {
        // Returns the stored Date object itself, so changing it through the result also changes
        // this bean.
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps a reference to the caller's Date, so later changes the caller makes to it show up
        // here.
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
        // A memo made only of spaces is stored as an empty string rather than null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored as given, with no check on the value.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so a tenant code that arrives with spaces is stored as the same code without
        // them.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
