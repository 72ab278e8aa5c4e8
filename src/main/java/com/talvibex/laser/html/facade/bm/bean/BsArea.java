/*
 * Holds one area record for the pages as a plain bean with its own fields rather than inheriting
 * the service model. This lets children be a list of this same class, so a whole area tree can be
 * held in one object. Each node carries its own code and its parent's code next to the tenant and
 * app codes, state and times. No field has a default value; all start null until a setter or a
 * binder fills them.
 */
package com.talvibex.laser.html.facade.bm.bean;

import java.util.Date;
import java.util.List;

/**
 * The pages' BsArea: the properties of the basic-setting service's model (bs.*), as the router answers them;
 * a plain bean so that its children are the pages' BsArea too (the elevator pages' address lookups walk them).
 */
public class BsArea {

	private Integer areaId;
	private String areaCode;
	private String areaName;
	private String areaParentCode;
	private String provinceCode;
	private String areaRemark;
	/**
	 * appmanageIcode and tenantCode are plain strings carried with each record; nothing in this
	 * class checks or derives them.
	 */
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * Children are of this class, so nesting can go to any depth. The field stays null until set,
	 * so a for loop over getChildren() on an unset node throws NullPointerException.
	 */
	private List<BsArea> children;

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

	/**
	 * Returns the held list itself, not a copy, so changes the caller makes to it show in this
	 * node.
	 */
	public List<BsArea> getChildren() {
		return children;
	}

	public void setChildren(List<BsArea> children) {
		this.children = children;
	}
}
