/*
 * Holds one recorded snapshot of a device controller's property values as a plain serializable
 * bean whose methods only read and write fields. A record is keyed by an associated code and type,
 * a property id and code, and device and controller identifiers. It carries sensor readings,
 * tuyere and motor timings, alarm thresholds, link details, state flags and audit fields. Callers
 * fill it through setters and read it back through getters, and no method depends on another or on
 * call order. Seven string setters trim their input while the rest store values exactly as passed,
 * so a stored code's exact text depends on which setter filled it.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a boxed number, a String or a Date, so an unset value reads back as null rather
 * than zero.
 */
public class DevPropertyHistory implements Serializable{
    /**
	 * 版本标识
	 */
	private static final long serialVersionUID = 3113885335897992522L;

	/**
	 * Pairs with relevantType below, but nothing here enforces the pair, so either may be null
	 * while the other is set.
	 */
	private String relevantCode;//关联编号
	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	private Integer relevantType;//关联类型
	public Integer getRelevantType() {
		return relevantType;
	}

	public void setRelevantType(Integer relevantType) {
		this.relevantType = relevantType;
	}
	
	/**
	 * Numeric id held alongside the string propertyCode; nothing keeps the two consistent, and
	 * unlike propertyCode this value is never normalised.
	 */
	private Integer propertyId;//状态ID
	public Integer getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(Integer propertyId) {
		this.propertyId = propertyId;
	}
	
    /**
     * Its setter trims surrounding whitespace, so " A1 " is stored as "A1", while null stays null.
     */
    private String propertyCode;//状态编号

    private String deviceCode;//设备编号

    private String controllerCode;//控包编号
    
    /**
     * Stored without trimming, unlike controllerCode, so a padded value keeps its spaces.
     */
    private String controllerPcode;//控制器号
    
    private String controlArea;//控制区域号

    private String controlAreaNo;//控制区域编号

    /**
     * The three temperature values are independent Integers; no check keeps tempMin at or below
     * tempValue, or tempValue at or below tempMax.
     */
    private Integer tempMax;//最大温度

    private Integer tempValue;//当前温度

    private Integer tempMin;//最小温度

    private Integer humidityValue;//湿度

    private String airBlowerState;//风机状态

    /**
     * Opening stored as a bare Integer with no range check, so negatives and null are accepted as
     * they are.
     */
    private Integer tuyereSize;//风口开度

    private Long tuyereOpenTime;//风口全开时间(单位/秒)

    private Long tuyereCloseTime;//风口全闭时间（单位/秒）
    
    private Integer tempMaxAlarm;//最高温度告警值

    private Integer tempMinAlarm;//最低温度告警值

    /**
     * Labelled in milliseconds, while every other Long duration in this class is labelled in
     * seconds, so combining this with them needs a factor of 1000.
     */
    private Long motorSteppingTime;//电机电机步进时间(单位毫秒)

    private Long mbreezeOpenTime;//微风发动机初期时间(单位/秒)

    private Long mbreezeOpenDistanceTime;//微风发动机开放延时时间(单位/秒)

    /**
     * Labelled as a coded switch of 1, 2 or 0, but the field accepts any Integer and maps none of
     * the codes itself.
     */
    private Integer tempDetectingSwitch;//温度检测先决条件开关(1：风机误停 2：风口行程误开 0：无)

    /**
     * Kept as a raw Integer setting; no temperature field in this class is scaled by it.
     */
    private Integer tempMeasureAccuracy;//温度测定精度(0.1℃)

    private Long reportCycleTime;//报告周期时间(单位/秒)

    private Integer motorRevolution;//电机转数

    private Long motorMaxrDistanceTime;//电机最大距离时间(单位/秒)

    private Long tempDetectingOpenTime;//温度检测开放延时时间(单位/秒)

    private Long tempDetectingCloseTime;//温度检测关闭延时时间(单位/秒)

    private Integer tempMeasureSwitch;//温度测定设备开关（1：启用4-20mA设备 0：无）

    private Long tuyereCloseDetectingTime;//风口全闭检测时间(单位/秒)

    private Long tuyereOpenDetectingTime;//风口全开检测时间(单位/秒)
    
    /**
     * Held as a String although its label lists only 0 and 1, so comparisons work against the text
     * "0" or "1", not numbers.
     */
    private String limitSwitchState;//限位开关状态(0:正常 1:错误)
    
    /**
     * One string may hold several alarm codes joined by commas; it is stored untrimmed and never
     * split here, so parsing is left to whoever reads it.
     */
    private String alarmCode;//告警编号 多个告警代码用逗号分隔
    
    private String serverIp;//连接的服务器IP地址
    
    /**
     * The port is kept as trimmed text rather than a number, so no numeric range is checked and "
     * 8080 " becomes "8080".
     */
    private String serverPort;//连接的服务器端口

    private Integer deviceTotal;//最总连接设备数
    
    private Integer callState;//呼叫状态

    private Integer tempAdvanceOpen;//风口全开提前开放的温度差
    
    private Integer tempAdvanceClose;//风口全闭提前关闭的温度差

    private Integer operationState;//运行状态

    /**
     * Creation and modification times are set only by callers; nothing in this class stamps them.
     */
    private Date gmtCreate;//创建时间

    private Date gmtModified;//修改时间

    private String memo;//备注

    private Integer dataState;//数据状态

    private String tenantCode;//租户编号
    
	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		// Null is passed through rather than trimmed, so a missing code never raises a
		// NullPointerException here, and " C01 " is stored as "C01".
		this.controllerCode = controllerCode == null ? null : controllerCode.trim();
	}
    
	public String getControllerPcode() {
		return controllerPcode;
	}

	public void setControllerPcode(String controllerPcode) {
		this.controllerPcode = controllerPcode;
	}
	
    public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode == null ? null : propertyCode.trim();
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode == null ? null : deviceCode.trim();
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
        return gmtCreate;
    }

    /**
     * The setter keeps the caller's Date reference and the getter returns that same reference, so
     * mutating the Date afterwards also changes this record.
     */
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
        // A memo of only spaces trims to an empty string, not null, so an empty memo and a missing
        // memo stay distinguishable.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other identifiers, so matches on the tenant code are not thrown off by
        // surrounding whitespace.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
