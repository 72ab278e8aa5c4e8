package com.talvibex.laser.service.ext.bus.app.domain.rs;

import java.io.Serializable;

/**
 * A device record as the app bridge sends it to rs.rsDeviceInfo.saveDeviceInfo/updateDeviceInfo (214_app's
 * BusSisServiceImpl: a material of an equipment as a device of type 2); its id and code are copied from the
 * record found, the rest set from the material (type, level and number as numbers).
 */
public class RsDeviceInfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer deviceId;

	private String deviceCode;

	private Integer deviceType;

	private String devicePcode;

	private String deviceName;

	private String devicePname;

	private Integer deviceLevel;

	private Integer deviceNum;

	private String deviceMatnr;

	private String deviceModel;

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

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public String getDevicePcode() {
		return devicePcode;
	}

	public void setDevicePcode(String devicePcode) {
		this.devicePcode = devicePcode;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDevicePname() {
		return devicePname;
	}

	public void setDevicePname(String devicePname) {
		this.devicePname = devicePname;
	}

	public Integer getDeviceLevel() {
		return deviceLevel;
	}

	public void setDeviceLevel(Integer deviceLevel) {
		this.deviceLevel = deviceLevel;
	}

	public Integer getDeviceNum() {
		return deviceNum;
	}

	public void setDeviceNum(Integer deviceNum) {
		this.deviceNum = deviceNum;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
