/*
 * Carries one controller record as a mutable serializable bean whose accessors only read or
 * replace single fields, with no validation or derived values. It names its device and greenhouse
 * by code string, and controllerPcode is a further code of the same String type; nothing here
 * resolves or checks any of these codes.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备控制器 (table dev_controller): the properties of DevControllerDomain plus the record columns.
 */
public class DevController implements Serializable {

	/**
	 * Fixed at 1; field changes keep this version, so older serialized forms still load, with
	 * missing fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer controllerId;
	private String controllerCode;
	private String controllerPcode;
	private String deviceCode;
	private String greenhouseCode;
	/**
	 * Free-form String; no format or set of areas is checked here.
	 */
	private String controlArea;
	/**
	 * Integer, so null means unset; any value is accepted.
	 */
	private Integer controllerState;
	private String relevantCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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

	public String getControllerPcode() {
		return controllerPcode;
	}

	/**
	 * Stored as given; nothing in this class relates it to controllerCode.
	 */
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

	/**
	 * Tenant is a plain field; no scoping of the other codes by tenant happens here.
	 */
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
