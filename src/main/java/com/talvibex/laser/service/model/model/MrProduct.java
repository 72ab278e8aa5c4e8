/*
 * Plain mutable bean for one product row, with the same non-audit fields as MrProductDomain plus
 * four audit fields. MrOptionValue and MrAppmodelValue rows repeat its productCode to attach
 * settings to it, and the class is not Serializable and checks nothing.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 产品（mr_product）：应用 appmanageIcode 在应用分类 appmanageApptype 下提供的产品，productCode 由保存生成。
 */
public class MrProduct {

	/**
	 * Integer, so an unset id is null rather than 0; unboxing into int throws
	 * NullPointerException.
	 */
	private Integer productId;
	/**
	 * Null on a fresh object; this class never generates it, so it holds a code only after a
	 * setter call.
	 */
	private String productCode;
	private String productName;
	/**
	 * Nothing here checks that appmanageIcode and appmanageApptype exist.
	 */
	private String appmanageIcode;
	private String appmanageApptype;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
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
