/*
 * Models one brand row: code, name, logo, remark, app and tenant codes, audit dates, memo and data
 * state, held in private fields with plain getters and setters and no logic. BsBrandDomain carries
 * the same business fields without gmtCreate, gmtModified, memo and dataState.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 品牌（bs_brand）；按分类查询经品牌分类关联（bs_brand_relation）找到。
 */
public class BsBrand {

	/**
	 * Integer, so it reads null until set.
	 */
	private Integer brandId;
	private String brandCode;
	private String brandName;
	/**
	 * The logo is plain text, with no format check.
	 */
	private String brandLogo;
	private String brandRemark;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Dates are mutable and returned by reference, so changing one obtained from a getter alters
	 * this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null until set; unboxing an unset state to an int throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getBrandRemark() {
		return brandRemark;
	}

	public void setBrandRemark(String brandRemark) {
		this.brandRemark = brandRemark;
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
