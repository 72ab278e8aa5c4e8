/*
 * Holds one controller record as a flat bean: nullable wrapper and String fields, each with a
 * @ColumnName label, and getter and setter pairs that store and return values unchanged. The
 * record points at its device and greenhouse only through the deviceCode and greenhouseCode
 * strings. It keeps controllerPcode as a separate string from controllerCode.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DevControllerDomain extends BaseDomain implements Serializable {
	/**
	 * Pins the serialized form's version, so a recompile alone does not make stored instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 8048898495253516241L;

	/** 控制器ID **/
	@ColumnName("控制器ID")
	private Integer controllerId;

	/** 控制器CODE **/
	@ColumnName("控制器CODE")
	private String controllerCode;

	/** 控制器序号 **/
	@ColumnName("控制器序号")
	private String controllerPcode;

	/** 设备CODE **/
	@ColumnName("设备CODE")
	private String deviceCode;

	/** 大棚CODE **/
	@ColumnName("大棚CODE")
	private String greenhouseCode;

	/** 控制区域 **/
	@ColumnName("控制区域")
	private String controlArea;

	/** 控制器状态 **/
	@ColumnName("控制器状态")
	private Integer controllerState;

	/** 相关号码 **/
	@ColumnName("相关号码")
	private String relevantCode;

	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getControllerId() {
		return controllerId;
	}

	public void setControllerId(Integer controllerId) {
		this.controllerId = controllerId;
	}

	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		this.controllerCode = controllerCode;
	}

	/**
	 * The ordinal is kept as a String, so values compare as text, where "10" sorts before "2"
	 * unless callers parse it first.
	 */
	public String getControllerPcode() {
		return controllerPcode;
	}

	public void setControllerPcode(String controllerPcode) {
		this.controllerPcode = controllerPcode;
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

	public String getControlArea() {
		return controlArea;
	}

	public void setControlArea(String controlArea) {
		this.controlArea = controlArea;
	}

	/**
	 * An Integer state code with no allowed values enforced here; null means it was never set.
	 */
	public Integer getControllerState() {
		return controllerState;
	}

	public void setControllerState(Integer controllerState) {
		this.controllerState = controllerState;
	}

	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
