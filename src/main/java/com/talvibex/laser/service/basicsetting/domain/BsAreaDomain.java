/*
 * Carries one area record between layers: its code and name, the codes of its parent area and its
 * province, a remark, app and tenant codes, and a data state. Getters and setters store values as
 * given. BsArea holds the same fields plus creation and modification dates, memo and a list of
 * children.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 地区的传输对象。
 */
public class BsAreaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 578941426980770222L;

	private Integer areaId;
	private String areaCode;
	private String areaName;
	/**
	 * Parent links go by code, not by areaId, so this value names another area's areaCode.
	 */
	private String areaParentCode;
	private String provinceCode;
	private String areaRemark;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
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

	public String getAreaParentCode() {
		return areaParentCode;
	}

	public void setAreaParentCode(String areaParentCode) {
		this.areaParentCode = areaParentCode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getAreaRemark() {
		return areaRemark;
	}

	public void setAreaRemark(String areaRemark) {
		this.areaRemark = areaRemark;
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
	 * Declared apart from the other fields but an ordinary Integer property; it is null until set.
	 */
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
