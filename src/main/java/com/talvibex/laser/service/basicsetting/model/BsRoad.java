/*
 * Holds one road row as a mutable bean, with a getter and setter per field and no other logic.
 * Besides its own area link, it stores the area's name and the province code as copies, and the
 * bean does not check that these agree with the area records.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 街道信息（bs_road），属于一个地区（areaCode）。
 */
public class BsRoad {

	/**
	 * roadId is an Integer and stays null until set; unboxing it then throws NullPointerException.
	 */
	private Integer roadId;
	private String roadCode;
	private String roadName;
	/**
	 * areaCode is the link to the owning area. areaName and provinceCode are stored alongside it
	 * and can drift from the area's current values unless the caller updates them.
	 */
	private String areaCode;
	private String areaName;
	private String provinceCode;
	private String roadRemark;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is an Integer, so null and 0 are different values.
	 */
	private Integer dataState;

	public Integer getRoadId() {
		return roadId;
	}

	public void setRoadId(Integer roadId) {
		this.roadId = roadId;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getRoadRemark() {
		return roadRemark;
	}

	public void setRoadRemark(String roadRemark) {
		this.roadRemark = roadRemark;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
