/*
 * Holds one device record as a flat bean of wrapper, String and Date fields, each with a
 * @ColumnName label. A getter and setter pair per field stores and returns each value unchanged.
 * The ownership and placement fields partnerCode, memberCode, greenhouseCode and tenantCode are
 * plain strings, so links to other records are only matching values. The two Date fields hold
 * references shared with callers, so their contents can change after they are set.
 */
package com.talvibex.laser.service.device.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class DevDeviceDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed version id, so serialized instances stay readable after a recompile as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 120624062381935981L;

	/** 设备ID **/
	@ColumnName("设备ID")
	private Integer deviceId;

	/** 设备code **/
	@ColumnName("设备code")
	private String deviceCode;

	/** 代理商编号 **/
	@ColumnName("代理商编号")
	private String partnerCode;

	/** 会员code **/
	@ColumnName("会员code")
	private String memberCode;

	/** 大棚CODE **/
	@ColumnName("大棚CODE")
	private String greenhouseCode;

	/** 设备SID **/
	@ColumnName("设备SID")
	private String deviceSid;

	/** 设备序列号 **/
	@ColumnName("设备序列号")
	private String deviceNo;

	/** 软件版本 **/
	@ColumnName("软件版本")
	private String deviceSoftVersion;

	/** 设备版本号 **/
	@ColumnName("设备版本号")
	private String deviceVersion;

	/** 相关号码 **/
	@ColumnName("相关号码")
	private String relevantCode;

	/** 设备时间 **/
	@ColumnName("设备时间")
	private Date deviceDate;

	/** 刷新时间 **/
	@ColumnName("刷新时间")
	private Date refreshDate;

	/** 设备状态 **/
	@ColumnName("设备状态")
	private Integer deviceState;

	/** 操作状态 **/
	@ColumnName("操作状态")
	private Integer operationState;

	/** 租户ID **/
	@ColumnName("租户ID")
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

	/**
	 * deviceNo and deviceSid are separate Strings, and neither is checked here for uniqueness or
	 * format.
	 */
	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDeviceSoftVersion() {
		return deviceSoftVersion;
	}

	public void setDeviceSoftVersion(String deviceSoftVersion) {
		this.deviceSoftVersion = deviceSoftVersion;
	}

	/**
	 * Both version values are free-form Strings, so "1.10" and "1.9" compare as text, with "1.10"
	 * sorting first.
	 */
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

	/**
	 * Returns the stored Date itself, so a caller that needs to modify it should copy it first to
	 * avoid changing this record.
	 */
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
	 * Stores the given reference as-is; passing null clears the refresh time, and getRefreshDate
	 * then returns null.
	 */
	public void setRefreshDate(Date refreshDate) {
		this.refreshDate = refreshDate;
	}

	/**
	 * deviceState and operationState are distinct Integer codes, and setting one never touches the
	 * other.
	 */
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
}
