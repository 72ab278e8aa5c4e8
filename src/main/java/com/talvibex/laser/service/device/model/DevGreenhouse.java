/*
 * Carries one greenhouse record as a mutable serializable bean with one plain getter and setter
 * per field and no validation, defaults or derived values; its greenhouseCode is a String that the
 * other device classes here also carry in a field of the same name.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 大棚 (table dev_greenhouse): the properties of DevGreenhouseDomain plus the record columns.
 */
public class DevGreenhouse implements Serializable {

	/**
	 * Fixed at 1, so serialized forms still load after fields are added, with the new ones null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer greenhouseId;
	private String greenhouseCode;
	/**
	 * greenhouseNo and greenhouseCode are separate Strings; nothing keeps them in step.
	 */
	private String greenhouseNo;
	private String greenhouseName;
	/**
	 * Coordinates are Strings, not numbers: no parsing or range check happens, and string order
	 * does not follow numeric order, e.g. "9.5" sorts after "10.2".
	 */
	private String greenhouseLat;
	private String greenhouseLon;
	private String relevantCode;
	/**
	 * remark and memo are two separate text fields; setting one leaves the other as it was.
	 */
	private String remark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGreenhouseId() {
		return greenhouseId;
	}

	public void setGreenhouseId(Integer greenhouseId) {
		this.greenhouseId = greenhouseId;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getGreenhouseNo() {
		return greenhouseNo;
	}

	public void setGreenhouseNo(String greenhouseNo) {
		this.greenhouseNo = greenhouseNo;
	}

	public String getGreenhouseName() {
		return greenhouseName;
	}

	public void setGreenhouseName(String greenhouseName) {
		this.greenhouseName = greenhouseName;
	}

	public String getGreenhouseLat() {
		return greenhouseLat;
	}

	public void setGreenhouseLat(String greenhouseLat) {
		this.greenhouseLat = greenhouseLat;
	}

	public String getGreenhouseLon() {
		return greenhouseLon;
	}

	public void setGreenhouseLon(String greenhouseLon) {
		this.greenhouseLon = greenhouseLon;
	}

	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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
}
