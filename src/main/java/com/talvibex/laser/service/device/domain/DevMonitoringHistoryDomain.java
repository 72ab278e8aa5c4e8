/*
 * Carries one history entry of monitoring data as a mutable bean with the same field names as the
 * live monitoring record plus a relevant code and a relevant type, each tagged with a @ColumnName
 * label. Getter and setter pairs store and return values unchanged, with no validation, defaults
 * or derived values. Unlike the live record it has no controllerNo alias, so only the
 * controllerPcode property names the controller sequence value, and the blower state is an Integer
 * rather than a String. It extends BaseDomain and is Serializable without a declared
 * serialVersionUID, so Java derives one from the class shape.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DevMonitoringHistoryDomain extends BaseDomain implements Serializable {

		/**大棚数据ID*/
		@ColumnName("大棚数据ID")
		private Integer monitoringId;

		/**大棚数据code*/
		@ColumnName("大棚数据code")
		private String monitoringCode;

		/**设备CODE*/
		@ColumnName("设备CODE")
		private String deviceCode;

		/**大棚CODE*/
		@ColumnName("大棚CODE")
		private String greenhouseCode;

		/**控制器CODE*/
		@ColumnName("控制器CODE")
		private String controllerCode;

		/**控制器属性CODE*/
		@ColumnName("控制器属性CODE")
		private String controllerPropertyCode;

		/**控制器序号*/
		@ColumnName("控制器序号")
		private String controllerPcode;

		/**控制器属性区域*/
		@ColumnName("控制器属性区域")
		private String controlArea;

		/**控制器属性区域序号*/
		@ColumnName("控制器属性区域序号")
		private String controlAreaNo;

		/**温度值*/
		@ColumnName("温度值")
		private Integer tempValue;

		/**湿度值*/
		@ColumnName("湿度值")
		private Integer humidityValue;

		/**风机状态*/
		@ColumnName("风机状态")
		private Integer airBlowerState;

		/**风口大小*/
		@ColumnName("风口大小")
		private Integer tuyereSize;

		/**限位开关状态*/
		@ColumnName("限位开关状态")
		private String limitSwitchState;

		/**报警CODE*/
		@ColumnName("报警CODE")
		private String alarmCode;

		/**代理商编号*/
		@ColumnName("代理商编号")
		private String partnerCode;

		/**关联CODE*/
		@ColumnName("关联CODE")
		private String relevantCode;

		/**关联类型*/
		@ColumnName("关联类型")
		private Integer relevantType;

		/**操作类型*/
		@ColumnName("操作类型")
		private Integer operationState;

		/**租户ID*/
		@ColumnName("租户ID")
		private String tenantCode;

	public Integer getMonitoringId(){
		return this.monitoringId;
	}
	
	public void setMonitoringId(Integer monitoringId){
		this.monitoringId = monitoringId;
	}

	public String getMonitoringCode(){
		return this.monitoringCode;
	}
	
	public void setMonitoringCode(String monitoringCode){
		this.monitoringCode = monitoringCode;
	}

	public String getDeviceCode(){
		return this.deviceCode;
	}
	
	public void setDeviceCode(String deviceCode){
		this.deviceCode = deviceCode;
	}

	public String getGreenhouseCode(){
		return this.greenhouseCode;
	}
	
	public void setGreenhouseCode(String greenhouseCode){
		this.greenhouseCode = greenhouseCode;
	}

	public String getControllerCode(){
		return this.controllerCode;
	}
	
	public void setControllerCode(String controllerCode){
		this.controllerCode = controllerCode;
	}

	public String getControllerPropertyCode(){
		return this.controllerPropertyCode;
	}
	
	public void setControllerPropertyCode(String controllerPropertyCode){
		this.controllerPropertyCode = controllerPropertyCode;
	}

	/**
	 * The only accessor for controllerPcode here; a copy from the live record by property name
	 * fills it only through controllerPcode, since that record's controllerNo alias has no
	 * counterpart in this class.
	 */
	public String getControllerPcode(){
		return this.controllerPcode;
	}
	
	public void setControllerPcode(String controllerPcode){
		this.controllerPcode = controllerPcode;
	}

	public String getControlArea(){
		return this.controlArea;
	}
	
	public void setControlArea(String controlArea){
		this.controlArea = controlArea;
	}

	public String getControlAreaNo(){
		return this.controlAreaNo;
	}
	
	public void setControlAreaNo(String controlAreaNo){
		this.controlAreaNo = controlAreaNo;
	}

	public Integer getTempValue(){
		return this.tempValue;
	}
	
	public void setTempValue(Integer tempValue){
		this.tempValue = tempValue;
	}

	public Integer getHumidityValue(){
		return this.humidityValue;
	}
	
	public void setHumidityValue(Integer humidityValue){
		this.humidityValue = humidityValue;
	}

	/**
	 * Returns an Integer, so a String blower state from the live record must be parsed before
	 * setAirBlowerState, and a null result cannot be unboxed to int without a
	 * NullPointerException.
	 */
	public Integer getAirBlowerState(){
		return this.airBlowerState;
	}
	
	public void setAirBlowerState(Integer airBlowerState){
		this.airBlowerState = airBlowerState;
	}

	public Integer getTuyereSize(){
		return this.tuyereSize;
	}
	
	public void setTuyereSize(Integer tuyereSize){
		this.tuyereSize = tuyereSize;
	}

	public String getLimitSwitchState(){
		return this.limitSwitchState;
	}
	
	public void setLimitSwitchState(String limitSwitchState){
		this.limitSwitchState = limitSwitchState;
	}

	public String getAlarmCode(){
		return this.alarmCode;
	}
	
	public void setAlarmCode(String alarmCode){
		this.alarmCode = alarmCode;
	}

	public String getPartnerCode(){
		return this.partnerCode;
	}
	
	public void setPartnerCode(String partnerCode){
		this.partnerCode = partnerCode;
	}

	/**
	 * The relevant code and relevant type are set independently and nothing here ties them
	 * together, so one may be null while the other holds a value.
	 */
	public String getRelevantCode(){
		return this.relevantCode;
	}
	
	public void setRelevantCode(String relevantCode){
		this.relevantCode = relevantCode;
	}

	public Integer getRelevantType(){
		return this.relevantType;
	}
	
	public void setRelevantType(Integer relevantType){
		this.relevantType = relevantType;
	}

	public Integer getOperationState(){
		return this.operationState;
	}
	
	public void setOperationState(Integer operationState){
		this.operationState = operationState;
	}

	/**
	 * Tenant code is a String in all three records, so it passes between them without conversion.
	 */
	public String getTenantCode(){
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

}
