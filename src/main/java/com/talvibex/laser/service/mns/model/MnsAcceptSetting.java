/*
 * Plain model with thirteen fields whose getters and setters store and return values unchanged.
 * Unlike the domain classes it extends no base class and does not implement Serializable, so Java
 * serialization of an instance fails with NotSerializableException.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;

/**
 * 接收设置（mns_accept_setting）。
 */
public class MnsAcceptSetting {

	/**
	 * Boxed id, null until set.
	 */
	private Integer acceptSettingId;
	private String acceptSettingCode;
	private String acceptCode;
	private String acceptName;
	/**
	 * openSend and dataState are boxed Integers, so null stands apart from 0; test them with
	 * equals, not ==, which compares references for values outside -128 to 127.
	 */
	private Integer openSend;
	private String mnsconfigBustype;
	private String tenantCode;
	/**
	 * propertyCondition and propertyExt are stored as raw strings; this class does not parse or
	 * validate them.
	 */
	private String propertyCondition;
	private String propertyExt;
	/**
	 * Both Date fields are stored and returned by reference, so mutating a returned Date changes
	 * this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAcceptSettingId() {
		return acceptSettingId;
	}

	public void setAcceptSettingId(Integer acceptSettingId) {
		this.acceptSettingId = acceptSettingId;
	}

	public String getAcceptSettingCode() {
		return acceptSettingCode;
	}

	public void setAcceptSettingCode(String acceptSettingCode) {
		this.acceptSettingCode = acceptSettingCode;
	}

	public String getAcceptCode() {
		return acceptCode;
	}

	public void setAcceptCode(String acceptCode) {
		this.acceptCode = acceptCode;
	}

	public String getAcceptName() {
		return acceptName;
	}

	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}

	public Integer getOpenSend() {
		return openSend;
	}

	public void setOpenSend(Integer openSend) {
		this.openSend = openSend;
	}

	public String getMnsconfigBustype() {
		return mnsconfigBustype;
	}

	public void setMnsconfigBustype(String mnsconfigBustype) {
		this.mnsconfigBustype = mnsconfigBustype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPropertyCondition() {
		return propertyCondition;
	}

	public void setPropertyCondition(String propertyCondition) {
		this.propertyCondition = propertyCondition;
	}

	public String getPropertyExt() {
		return propertyExt;
	}

	public void setPropertyExt(String propertyExt) {
		this.propertyExt = propertyExt;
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
