/*
 * Holds a single record as private properties with matching getters and setters, and has no other
 * behaviour. Each property starts as null and accepts any value without checks. devicePcode and
 * devicePname are stored beside deviceCode and deviceName, and nothing here links the two pairs.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_device_info; properties are its columns.
 */
public class RsDeviceInfo {
	/**
	 * Integer, so null until set; unboxing it while it is null throws NullPointerException.
	 */
	private Integer deviceId;
	private String deviceCode;
	private String deviceLevel;
	private String deviceMatnr;
	private String deviceModel;
	private String deviceName;
	/**
	 * deviceNum is a BigDecimal, so it may carry a fraction and null means unset; BigDecimal
	 * equals treats 2 and 2.00 as different, while compareTo treats them as equal.
	 */
	private BigDecimal deviceNum;
	private String devicePcode;
	private String devicePname;
	private String deviceType;
	private Integer dataState;
	/**
	 * getGmtCreate and getGmtModified return the stored Date object, so changing the returned
	 * value changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getDeviceLevel() {
		return deviceLevel;
	}

	public void setDeviceLevel(String deviceLevel) {
		this.deviceLevel = deviceLevel;
	}

	public String getDeviceMatnr() {
		return deviceMatnr;
	}

	public void setDeviceMatnr(String deviceMatnr) {
		this.deviceMatnr = deviceMatnr;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public BigDecimal getDeviceNum() {
		return deviceNum;
	}

	public void setDeviceNum(BigDecimal deviceNum) {
		this.deviceNum = deviceNum;
	}

	public String getDevicePcode() {
		return devicePcode;
	}

	public void setDevicePcode(String devicePcode) {
		this.devicePcode = devicePcode;
	}

	public String getDevicePname() {
		return devicePname;
	}

	public void setDevicePname(String devicePname) {
		this.devicePname = devicePname;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
