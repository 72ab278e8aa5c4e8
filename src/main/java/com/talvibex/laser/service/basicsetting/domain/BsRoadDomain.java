/*
 * Carries one street record between layers: its code and name, the code and name of its area, its
 * province code, a remark, app and tenant codes, and a data state. BsRoadReDomain extends it with
 * creation and modification dates, a memo and its own dataState.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 街道信息的传输对象。
 */
public class BsRoadDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 7100471399197595083L;

	private Integer roadId;
	private String roadCode;
	private String roadName;
	/**
	 * The area is referenced by code, with its name copied alongside; the class does not check
	 * that they match.
	 */
	private String areaCode;
	private String areaName;
	/**
	 * provinceCode is stored on the street itself, in addition to the area it names.
	 */
	private String provinceCode;
	private String roadRemark;
	private String appmanageIcode;
	private String tenantCode;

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

	/**
	 * The subclass BsRoadReDomain overrides both accessors with a field of its own, so on such an
	 * object this field is not reached through them.
	 */
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
