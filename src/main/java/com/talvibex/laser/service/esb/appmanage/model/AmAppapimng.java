/*
 * Holds one API record as a mutable bean: each field has a getter that returns the stored
 * reference and a setter that overwrites it without checks. Its fields are the same as
 * AmAppapibak's except that it has no appupdateCode, so every value here has a same-named slot
 * there. The appapiCode and appapiVersion pair also appears on AmAppapimngParam and
 * AmAppapiRouter, but this class keeps no list of parameters or routers. No equals, hashCode or
 * toString is declared, so instances compare by identity.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * API发布管理（待发布的API）
 */
public class AmAppapimng {

	/**
	 * Nullable Integer; a record without an id holds null, and unboxing that throws
	 * NullPointerException.
	 */
	private Integer appapiId;
	private String appapiName;
	private String appapiCode;
	/**
	 * Only the string is kept; no reference to an AmAppmanage object is held, so any lookup by
	 * this value is done elsewhere.
	 */
	private String appmanageAppkey;
	private String appapiRemark;
	private String appapiAcmark;
	private String appapiVersion;
	private String appapiApitype;
	/**
	 * These four Integer fields have no default and accept any value; a comparison such as
	 * getAppapiAuth() == 0 unboxes the field and throws NullPointerException while it is null.
	 */
	private Integer appapiOutshow;
	private Integer appapiInshow;
	private Integer appapiIssub;
	private Integer appapiAuth;
	/**
	 * dataCstate is a separate Integer from dataState at the bottom of the class; no method here
	 * keeps the two in step.
	 */
	private Integer dataCstate;
	private String appapiInproxy;
	private String appapiOutproxy;
	private String appmanageType;
	private String appmanageIcode;
	private Integer appapiCalltype;
	private String appapiCate;
	private String routeGroup;
	private String tenantCode;
	private Integer routerDire;
	/**
	 * updateFlag and updateType are independent Integers; setting one leaves the other unchanged.
	 */
	private Integer updateFlag;
	private Integer updateType;
	/**
	 * Both Date fields keep the caller's object, and their getters return that same object, so
	 * mutating it changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAppapiId() {
		return appapiId;
	}

	public void setAppapiId(Integer appapiId) {
		this.appapiId = appapiId;
	}

	public String getAppapiName() {
		return appapiName;
	}

	public void setAppapiName(String appapiName) {
		this.appapiName = appapiName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getAppapiRemark() {
		return appapiRemark;
	}

	public void setAppapiRemark(String appapiRemark) {
		this.appapiRemark = appapiRemark;
	}

	public String getAppapiAcmark() {
		return appapiAcmark;
	}

	public void setAppapiAcmark(String appapiAcmark) {
		this.appapiAcmark = appapiAcmark;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getAppapiApitype() {
		return appapiApitype;
	}

	public void setAppapiApitype(String appapiApitype) {
		this.appapiApitype = appapiApitype;
	}

	public Integer getAppapiOutshow() {
		return appapiOutshow;
	}

	public void setAppapiOutshow(Integer appapiOutshow) {
		this.appapiOutshow = appapiOutshow;
	}

	public Integer getAppapiInshow() {
		return appapiInshow;
	}

	public void setAppapiInshow(Integer appapiInshow) {
		this.appapiInshow = appapiInshow;
	}

	public Integer getAppapiIssub() {
		return appapiIssub;
	}

	public void setAppapiIssub(Integer appapiIssub) {
		this.appapiIssub = appapiIssub;
	}

	public Integer getAppapiAuth() {
		return appapiAuth;
	}

	public void setAppapiAuth(Integer appapiAuth) {
		this.appapiAuth = appapiAuth;
	}

	public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

	public String getAppapiInproxy() {
		return appapiInproxy;
	}

	public void setAppapiInproxy(String appapiInproxy) {
		this.appapiInproxy = appapiInproxy;
	}

	public String getAppapiOutproxy() {
		return appapiOutproxy;
	}

	public void setAppapiOutproxy(String appapiOutproxy) {
		this.appapiOutproxy = appapiOutproxy;
	}

	public String getAppmanageType() {
		return appmanageType;
	}

	public void setAppmanageType(String appmanageType) {
		this.appmanageType = appmanageType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getAppapiCalltype() {
		return appapiCalltype;
	}

	public void setAppapiCalltype(Integer appapiCalltype) {
		this.appapiCalltype = appapiCalltype;
	}

	public String getAppapiCate() {
		return appapiCate;
	}

	public void setAppapiCate(String appapiCate) {
		this.appapiCate = appapiCate;
	}

	public String getRouteGroup() {
		return routeGroup;
	}

	public void setRouteGroup(String routeGroup) {
		this.routeGroup = routeGroup;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRouterDire() {
		return routerDire;
	}

	public void setRouterDire(Integer routerDire) {
		this.routerDire = routerDire;
	}

	public Integer getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(Integer updateFlag) {
		this.updateFlag = updateFlag;
	}

	public Integer getUpdateType() {
		return updateType;
	}

	public void setUpdateType(Integer updateType) {
		this.updateType = updateType;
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

	/**
	 * memo is a free String with no length limit applied here.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts null or any Integer; no method here gives its values a meaning.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
