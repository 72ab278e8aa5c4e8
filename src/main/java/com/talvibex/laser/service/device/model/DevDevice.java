/*
 * Carries one device record as a mutable serializable bean: every field has a getter that returns
 * it and a setter that replaces it, and no accessor touches any other field. It also holds
 * memberName and memberPhone, which no accessor derives from memberCode.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备 (table dev_device): the properties of DevDeviceDomain plus the record columns.
 */
public class DevDevice implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay readable as fields are added; the new fields then load
	 * as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer deviceId;
	private String deviceCode;
	private String partnerCode;
	/**
	 * memberCode and partnerCode are plain Strings; no lookup against them happens here.
	 */
	private String memberCode;
	private String greenhouseCode;
	/**
	 * deviceSid, deviceNo and deviceCode are separate Strings; nothing here keeps them consistent.
	 */
	private String deviceSid;
	private String deviceNo;
	/**
	 * Versions are Strings, so compareTo orders them by character: "1.10" sorts before "1.9".
	 */
	private String deviceSoftVersion;
	private String deviceVersion;
	private String relevantCode;
	/**
	 * deviceDate, refreshDate and the gmt dates are set independently; setting one never updates
	 * another.
	 */
	private Date deviceDate;
	private Date refreshDate;
	/**
	 * deviceState and operationState are separate Integers; either may be null and no value range
	 * is checked.
	 */
	private Integer deviceState;
	private Integer operationState;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/** filled from the member centre, not stored */
	private String memberName;
	/**
	 * Like memberName, kept apart from memberCode: changing memberCode leaves both unchanged.
	 */
	private String memberPhone;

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

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getDeviceSid() {
		return deviceSid;
	}

	public void setDeviceSid(String deviceSid) {
		this.deviceSid = deviceSid;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDeviceSoftVersion() {
		return deviceSoftVersion;
	}

	public void setDeviceSoftVersion(String deviceSoftVersion) {
		this.deviceSoftVersion = deviceSoftVersion;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	public Date getDeviceDate() {
		return deviceDate;
	}

	public void setDeviceDate(Date deviceDate) {
		this.deviceDate = deviceDate;
	}

	public Date getRefreshDate() {
		return refreshDate;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy, so later changes to it show through
	 * getRefreshDate.
	 */
	public void setRefreshDate(Date refreshDate) {
		this.refreshDate = refreshDate;
	}

	public Integer getDeviceState() {
		return deviceState;
	}

	public void setDeviceState(Integer deviceState) {
		this.deviceState = deviceState;
	}

	public Integer getOperationState() {
		return operationState;
	}

	public void setOperationState(Integer operationState) {
		this.operationState = operationState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
}
