package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Flat record of one controller property snapshot, with one boxed field per column. Every field is
 * an object type, so null means "not reported" and is kept distinct from a real zero reading.
 * Setters store values as given, with no range or ordering checks, so nothing here keeps tempMin
 * at or below tempMax, or tempMinAlarm at or below tempMaxAlarm.
 */
public class DevPropertyHistoryDomain extends BaseDomain implements Serializable {

    /** 控制器属性ID */
    @ColumnName("控制器属性ID")
    private Integer propertyId;
    /** 控制器属性CODE */
    @ColumnName("控制器属性CODE")
    private String propertyCode;
    /** 设备CODE */
    @ColumnName("设备CODE")
    private String deviceCode;
    /** 控制器CODE */
    @ColumnName("控制器CODE")
    private String controllerCode;
    /** 控制器序号 */
    @ColumnName("控制器序号")
    private String controllerPcode;
    /** 控制器属性区域 */
    @ColumnName("控制器属性区域")
    private String controlArea;
    /** 控制区域序号 */
    @ColumnName("控制区域序号")
    private String controlAreaNo;
    /** 温度上限 */
    @ColumnName("温度上限")
    private Integer tempMax;
    /** 温度值 */
    @ColumnName("温度值")
    private Integer tempValue;
    /** 温度下限 */
    @ColumnName("温度下限")
    private Integer tempMin;
    /** 湿度值 */
    @ColumnName("湿度值")
    private Integer humidityValue;
    /** 风机状态 */
    @ColumnName("风机状态")
    private String airBlowerState;
    /** 风口大小 */
    @ColumnName("风口大小")
    private Integer tuyereSize;
    /** 风口开时间 */
    @ColumnName("风口开时间")
    private Long tuyereOpenTime;
    /** 风口关时间 */
    @ColumnName("风口关时间")
    private Long tuyereCloseTime;
    /** 高温报警上限值 */
    @ColumnName("高温报警上限值")
    private Integer tempMaxAlarm;
    /** 低温报警下限值 */
    @ColumnName("低温报警下限值")
    private Integer tempMinAlarm;
    /** 电机步进时长 */
    @ColumnName("电机步进时长")
    private Long motorSteppingTime;
    /** 晨风放风时长 */
    @ColumnName("晨风放风时长")
    private Long mbreezeOpenTime;
    /** 晨风风口开启距离 */
    @ColumnName("晨风风口开启距离")
    private Long mbreezeOpenDistanceTime;
    /** 温度检测间隔开关 */
    @ColumnName("温度检测间隔开关")
    private Integer tempDetectingSwitch;
    /** 温度检测精度 */
    @ColumnName("温度检测精度")
    private Integer tempMeasureAccuracy;
    /** 上报周期时间(秒) */
    @ColumnName("上报周期时间(秒)")
    private Long reportCycleTime;
    /** 电机转数 */
    @ColumnName("电机转数")
    private Integer motorRevolution;
    /** 电机最大转动距离 */
    @ColumnName("电机最大转动距离")
    private Long motorMaxrDistanceTime;
    /** 开启温度检测间隔 */
    @ColumnName("开启温度检测间隔")
    private Long tempDetectingOpenTime;
    /** 关闭温度检测间隔 */
    @ColumnName("关闭温度检测间隔")
    private Long tempDetectingCloseTime;
    /** 开关本体温度测量 */
    @ColumnName("开关本体温度测量")
    private Integer tempMeasureSwitch;
    /** 风口关闭限位检测时间 */
    @ColumnName("风口关闭限位检测时间")
    private Long tuyereCloseDetectingTime;
    /** 风口完全打开限位检测时间 */
    @ColumnName("风口完全打开限位检测时间")
    private Long tuyereOpenDetectingTime;
    /** 限位开关状态 */
    @ColumnName("限位开关状态")
    private String limitSwitchState;
    /** 报警CODE */
    @ColumnName("报警CODE")
    private String alarmCode;
    /** 服务器IP */
    @ColumnName("服务器IP")
    private String serverIp;
    /** 服务器端口 */
    @ColumnName("服务器端口")
    private String serverPort;
    /** 系统设备总数 */
    @ColumnName("系统设备总数")
    private Integer deviceTotal;
    /** 呼叫电话开关状态 */
    @ColumnName("呼叫电话开关状态")
    private Integer callState;
    /** 提前开启温度 */
    @ColumnName("提前开启温度")
    private Integer tempAdvanceOpen;
    /** 提前关闭温度 */
    @ColumnName("提前关闭温度")
    private Integer tempAdvanceClose;
    
    private String relevantCode;
    private Integer relevantType;
    private Integer operationState;
    
    /**
     * This label is the only column metadata on tenantCode; unlike the other labelled fields, it
     * has no Javadoc.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    
    public String getRelevantCode() {
		return relevantCode;
	}
	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}
	/**
	 * relevantType is an Integer while relevantCode is a String. The code gives these values no
	 * meaning here.
	 */
	public Integer getRelevantType() {
		return relevantType;
	}
	public void setRelevantType(Integer relevantType) {
		this.relevantType = relevantType;
	}

	/**
     * @return the propertyId
     */
    public Integer getPropertyId() {
        return propertyId;
    }

    /**
     * @param propertyId the propertyId to set
     */
    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * @return the propertyCode
     */
    public String getPropertyCode() {
        return propertyCode;
    }

    /**
     * @param propertyCode the propertyCode to set
     */
    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }

    /**
     * @return the deviceCode
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    /**
     * @param deviceCode the deviceCode to set
     */
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * @return the controllerCode
     */
    public String getControllerCode() {
        return controllerCode;
    }

    /**
     * @param controllerCode the controllerCode to set
     */
    public void setControllerCode(String controllerCode) {
        this.controllerCode = controllerCode;
    }

    /**
     * @return the controllerPcode
     */
    public String getControllerPcode() {
        return controllerPcode;
    }

    /**
     * @param controllerPcode the controllerPcode to set
     */
    public void setControllerPcode(String controllerPcode) {
        this.controllerPcode = controllerPcode;
    }

    /**
     * @return the controlArea
     */
    public String getControlArea() {
        return controlArea;
    }

    /**
     * @param controlArea the controlArea to set
     */
    public void setControlArea(String controlArea) {
        this.controlArea = controlArea;
    }

    /**
     * @return the controlAreaNo
     */
    public String getControlAreaNo() {
        return controlAreaNo;
    }

    /**
     * @param controlAreaNo the controlAreaNo to set
     */
    public void setControlAreaNo(String controlAreaNo) {
        this.controlAreaNo = controlAreaNo;
    }

    /**
     * @return the tempMax
     */
    public Integer getTempMax() {
        return tempMax;
    }

    /**
     * @param tempMax the tempMax to set
     */
    public void setTempMax(Integer tempMax) {
        this.tempMax = tempMax;
    }

    /**
     * @return the tempValue
     */
    public Integer getTempValue() {
        return tempValue;
    }

    /**
     * @param tempValue the tempValue to set
     */
    public void setTempValue(Integer tempValue) {
        this.tempValue = tempValue;
    }

    /**
     * @return the tempMin
     */
    public Integer getTempMin() {
        return tempMin;
    }

    /**
     * @param tempMin the tempMin to set
     */
    public void setTempMin(Integer tempMin) {
        this.tempMin = tempMin;
    }

    /**
     * @return the humidityValue
     */
    public Integer getHumidityValue() {
        return humidityValue;
    }

    /**
     * @param humidityValue the humidityValue to set
     */
    public void setHumidityValue(Integer humidityValue) {
        this.humidityValue = humidityValue;
    }

    /**
     * @return the airBlowerState
     */
    public String getAirBlowerState() {
        return airBlowerState;
    }

    /**
     * @param airBlowerState the airBlowerState to set
     */
    public void setAirBlowerState(String airBlowerState) {
        this.airBlowerState = airBlowerState;
    }

    /**
     * @return the tuyereSize
     */
    public Integer getTuyereSize() {
        return tuyereSize;
    }

    /**
     * @param tuyereSize the tuyereSize to set
     */
    public void setTuyereSize(Integer tuyereSize) {
        this.tuyereSize = tuyereSize;
    }

    /**
     * @return the tuyereOpenTime
     */
    public Long getTuyereOpenTime() {
        return tuyereOpenTime;
    }

    /**
     * @param tuyereOpenTime the tuyereOpenTime to set
     */
    public void setTuyereOpenTime(Long tuyereOpenTime) {
        this.tuyereOpenTime = tuyereOpenTime;
    }

    /**
     * @return the tuyereCloseTime
     */
    public Long getTuyereCloseTime() {
        return tuyereCloseTime;
    }

    /**
     * @param tuyereCloseTime the tuyereCloseTime to set
     */
    public void setTuyereCloseTime(Long tuyereCloseTime) {
        this.tuyereCloseTime = tuyereCloseTime;
    }

    /**
     * @return the tempMaxAlarm
     */
    public Integer getTempMaxAlarm() {
        return tempMaxAlarm;
    }

    /**
     * @param tempMaxAlarm the tempMaxAlarm to set
     */
    public void setTempMaxAlarm(Integer tempMaxAlarm) {
        this.tempMaxAlarm = tempMaxAlarm;
    }

    /**
     * @return the tempMinAlarm
     */
    public Integer getTempMinAlarm() {
        return tempMinAlarm;
    }

    /**
     * @param tempMinAlarm the tempMinAlarm to set
     */
    public void setTempMinAlarm(Integer tempMinAlarm) {
        this.tempMinAlarm = tempMinAlarm;
    }

    /**
     * @return the motorSteppingTime
     */
    public Long getMotorSteppingTime() {
        return motorSteppingTime;
    }

    /**
     * @param motorSteppingTime the motorSteppingTime to set
     */
    public void setMotorSteppingTime(Long motorSteppingTime) {
        this.motorSteppingTime = motorSteppingTime;
    }

    /**
     * @return the mbreezeOpenTime
     */
    public Long getMbreezeOpenTime() {
        return mbreezeOpenTime;
    }

    /**
     * @param mbreezeOpenTime the mbreezeOpenTime to set
     */
    public void setMbreezeOpenTime(Long mbreezeOpenTime) {
        this.mbreezeOpenTime = mbreezeOpenTime;
    }

    /**
     * @return the mbreezeOpenDistanceTime
     */
    public Long getMbreezeOpenDistanceTime() {
        return mbreezeOpenDistanceTime;
    }

    /**
     * @param mbreezeOpenDistanceTime the mbreezeOpenDistanceTime to set
     */
    public void setMbreezeOpenDistanceTime(Long mbreezeOpenDistanceTime) {
        this.mbreezeOpenDistanceTime = mbreezeOpenDistanceTime;
    }

    /**
     * @return the tempDetectingSwitch
     */
    public Integer getTempDetectingSwitch() {
        return tempDetectingSwitch;
    }

    /**
     * @param tempDetectingSwitch the tempDetectingSwitch to set
     */
    public void setTempDetectingSwitch(Integer tempDetectingSwitch) {
        this.tempDetectingSwitch = tempDetectingSwitch;
    }

    /**
     * @return the tempMeasureAccuracy
     */
    public Integer getTempMeasureAccuracy() {
        return tempMeasureAccuracy;
    }

    /**
     * @param tempMeasureAccuracy the tempMeasureAccuracy to set
     */
    public void setTempMeasureAccuracy(Integer tempMeasureAccuracy) {
        this.tempMeasureAccuracy = tempMeasureAccuracy;
    }

    /**
     * @return the reportCycleTime
     */
    public Long getReportCycleTime() {
        return reportCycleTime;
    }

    /**
     * @param reportCycleTime the reportCycleTime to set
     */
    public void setReportCycleTime(Long reportCycleTime) {
        this.reportCycleTime = reportCycleTime;
    }

    /**
     * @return the motorRevolution
     */
    public Integer getMotorRevolution() {
        return motorRevolution;
    }

    /**
     * @param motorRevolution the motorRevolution to set
     */
    public void setMotorRevolution(Integer motorRevolution) {
        this.motorRevolution = motorRevolution;
    }

    /**
     * @return the motorMaxrDistanceTime
     */
    public Long getMotorMaxrDistanceTime() {
        return motorMaxrDistanceTime;
    }

    /**
     * @param motorMaxrDistanceTime the motorMaxrDistanceTime to set
     */
    public void setMotorMaxrDistanceTime(Long motorMaxrDistanceTime) {
        this.motorMaxrDistanceTime = motorMaxrDistanceTime;
    }

    /**
     * @return the tempDetectingOpenTime
     */
    public Long getTempDetectingOpenTime() {
        return tempDetectingOpenTime;
    }

    /**
     * @param tempDetectingOpenTime the tempDetectingOpenTime to set
     */
    public void setTempDetectingOpenTime(Long tempDetectingOpenTime) {
        this.tempDetectingOpenTime = tempDetectingOpenTime;
    }

    /**
     * @return the tempDetectingCloseTime
     */
    public Long getTempDetectingCloseTime() {
        return tempDetectingCloseTime;
    }

    /**
     * @param tempDetectingCloseTime the tempDetectingCloseTime to set
     */
    public void setTempDetectingCloseTime(Long tempDetectingCloseTime) {
        this.tempDetectingCloseTime = tempDetectingCloseTime;
    }

    /**
     * @return the tempMeasureSwitch
     */
    public Integer getTempMeasureSwitch() {
        return tempMeasureSwitch;
    }

    /**
     * @param tempMeasureSwitch the tempMeasureSwitch to set
     */
    public void setTempMeasureSwitch(Integer tempMeasureSwitch) {
        this.tempMeasureSwitch = tempMeasureSwitch;
    }

    /**
     * @return the tuyereCloseDetectingTime
     */
    public Long getTuyereCloseDetectingTime() {
        return tuyereCloseDetectingTime;
    }

    /**
     * @param tuyereCloseDetectingTime the tuyereCloseDetectingTime to set
     */
    public void setTuyereCloseDetectingTime(Long tuyereCloseDetectingTime) {
        this.tuyereCloseDetectingTime = tuyereCloseDetectingTime;
    }

    /**
     * @return the tuyereOpenDetectingTime
     */
    public Long getTuyereOpenDetectingTime() {
        return tuyereOpenDetectingTime;
    }

    /**
     * @param tuyereOpenDetectingTime the tuyereOpenDetectingTime to set
     */
    public void setTuyereOpenDetectingTime(Long tuyereOpenDetectingTime) {
        this.tuyereOpenDetectingTime = tuyereOpenDetectingTime;
    }

    /**
     * @return the limitSwitchState
     */
    public String getLimitSwitchState() {
        return limitSwitchState;
    }

    /**
     * @param limitSwitchState the limitSwitchState to set
     */
    public void setLimitSwitchState(String limitSwitchState) {
        this.limitSwitchState = limitSwitchState;
    }

    /**
     * @return the alarmCode
     */
    public String getAlarmCode() {
        return alarmCode;
    }

    /**
     * @param alarmCode the alarmCode to set
     */
    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    /**
     * @return the serverIp
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * @param serverIp the serverIp to set
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * @return the serverPort
     */
    public String getServerPort() {
        return serverPort;
    }

    /**
     * @param serverPort the serverPort to set
     */
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * @return the deviceTotal
     */
    public Integer getDeviceTotal() {
        return deviceTotal;
    }

    /**
     * @param deviceTotal the deviceTotal to set
     */
    public void setDeviceTotal(Integer deviceTotal) {
        this.deviceTotal = deviceTotal;
    }

    /**
     * @return the callState
     */
    public Integer getCallState() {
        return callState;
    }

    /**
     * @param callState the callState to set
     */
    public void setCallState(Integer callState) {
        this.callState = callState;
    }

    /**
     * @return the tempAdvanceOpen
     */
    public Integer getTempAdvanceOpen() {
        return tempAdvanceOpen;
    }

    /**
     * @param tempAdvanceOpen the tempAdvanceOpen to set
     */
    public void setTempAdvanceOpen(Integer tempAdvanceOpen) {
        this.tempAdvanceOpen = tempAdvanceOpen;
    }

    /**
     * @return the tempAdvanceClose
     */
    public Integer getTempAdvanceClose() {
        return tempAdvanceClose;
    }

    /**
     * @param tempAdvanceClose the tempAdvanceClose to set
     */
    public void setTempAdvanceClose(Integer tempAdvanceClose) {
        this.tempAdvanceClose = tempAdvanceClose;
    }
    
    
	/**
	 * @return the operationState
	 */
	public Integer getOperationState() {
		return operationState;
	}
	/**
	 * @param operationState the operationState to set
	 */
	public void setOperationState(Integer operationState) {
		this.operationState = operationState;
	}
    
    
    
    /**
     * @return the tenantCode
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * @param tenantCode the tenantCode to set
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
    
    
    
    
}
